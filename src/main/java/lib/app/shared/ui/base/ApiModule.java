package lib.app.shared.ui.base;

import dagger.Module;
import dagger.Provides;

import lib.app.shared.data.InMemoryStudentApi;
import lib.app.shared.data.StudentApi;

@Module
public class ApiModule {
    @Provides
    static StudentApi provideStudentApi() {
        return InMemoryStudentApi.getInstance();
    }
}
