package co.valmera.app.data.model.tutorStudentdetails;

import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

public class StudentDetails {
    private final ArrayList<UserBaseModel> parents;
    private final Attendance attendance;
    private final Payments payments;
    private final ArrayList<TestPerformance> testPerformance;

    public StudentDetails(ArrayList<UserBaseModel> parents, Attendance attendance, Payments payments,
                          ArrayList<TestPerformance> testPerformance) {
        this.parents = parents;
        this.attendance = attendance;
        this.payments = payments;
        this.testPerformance = testPerformance;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    public Payments getPayments() {
        return payments;
    }

    public ArrayList<TestPerformance> getTestPerformance() {
        return testPerformance;
    }

    public static class Attendance {
        private final int classesAttended;
        private final int totalClasses;

        public Attendance(int classesAttended, int totalClasses) {
            this.classesAttended = classesAttended;
            this.totalClasses = totalClasses;
        }

        public int getClassesAttended() {
            return classesAttended;
        }

        public int getTotalClasses() {
            return totalClasses;
        }
    }

    public static class Payments {
        private final String onlineTransactions;
        private final String offlineTransactions;
        private final String amount;

        public Payments(String onlineTransactions, String offlineTransactions, String amount) {
            this.onlineTransactions = onlineTransactions;
            this.offlineTransactions = offlineTransactions;
            this.amount = amount;
        }

        public String getOnlineTransactions() {
            return onlineTransactions;
        }

        public String getOfflineTransactions() {
            return offlineTransactions;
        }

        public String getAmount() {
            return amount;
        }
    }
}
