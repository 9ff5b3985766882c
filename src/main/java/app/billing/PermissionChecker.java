/*
 * Derives three billing visibility flags for a job and a user: billing access, schedule editing
 * and job completion. Every flag needs the work to be of type JOB with a status that is active or
 * completed. Access also needs either user capability. Editing needs the invoice-issuing
 * capability plus the assign permission. Completion needs the job-payment capability plus the
 * complete permission.
 */
package app.billing;

import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

public class PermissionChecker {

    public static BillingVisibility buildPermissions(
        WorkInfo job, UserInfo user, boolean hasCompleteJobPermission, boolean hasAssignJobPermission)
    {

        // A missing job or user gives all three flags false, so the helpers below never receive
        // null.
        if (job == null || user == null)
            return new BillingVisibility(false, false, false);

        boolean canAccessBilling = hasJobAccess(job, user);
        boolean canEditSchedule = canAssignJobs(job, user, hasAssignJobPermission);
        boolean canCompleteJob = canApproveJobs(job, user, hasCompleteJobPermission);

        return new BillingVisibility(canAccessBilling, canEditSchedule, canCompleteJob);
    }

    private static boolean hasJobAccess(WorkInfo job, UserInfo user) {
        return isJobType(job) && isJobActive(job) && (isAdmin(user) || isManager(user));
    }

    private static boolean canApproveJobs(WorkInfo job, UserInfo user, boolean hasCompleteJobPermission) {
        return isJobType(job) && isJobActive(job) && isManager(user) && hasCompleteJobPermission;
    }

    private static boolean canAssignJobs(WorkInfo job, UserInfo user, boolean hasAssignJobPermission) {
        return isJobType(job) && isJobActive(job) && isAdmin(user) && hasAssignJobPermission;
    }

    private static boolean isJobType(WorkInfo job) {
        return job.getWorkType() == WorkType.JOB;
    }

    private static boolean isJobActive(WorkInfo job) {
        return job.getWorkTypeStatus().isActiveOrCompleted();
    }

    private static boolean isAdmin(UserInfo user) {
        return user.getCanIssueClientsInvoice();
    }

    private static boolean isManager(UserInfo user) {
        return user.getCanAcceptJobPayments();
    }

}
