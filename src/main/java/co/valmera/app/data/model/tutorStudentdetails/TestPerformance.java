package co.valmera.app.data.model.tutorStudentdetails;

/** A student's result in one test of the batch. */
public class TestPerformance {
    /** An AppHelper.TestType value. */
    private final int testType;
    private final float percentage;

    public TestPerformance(int testType, float percentage) {
        this.testType = testType;
        this.percentage = percentage;
    }

    public int getTestType() {
        return testType;
    }

    public float getPercentage() {
        return percentage;
    }
}
