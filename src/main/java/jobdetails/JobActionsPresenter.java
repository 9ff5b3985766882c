/*
 * Routes job actions from the base presenter to a WorkActionsInteractor. Each overridden hook
 * (start, pause, resume, complete and status choice) passes the inherited workId to the matching
 * interactor call. setWorkInfo forwards the type and period unchanged.
 */
package jobdetails;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;

import interactor.WorkActionsInteractor;

import repository.UserRepository;

import status.StatusDialog;

import wc.a_2;

public class JobActionsPresenter extends WorkActionsPresenter {
    /**
     * Kept here as well as passed to super so that the overrides can call it directly; both hold
     * the same instance.
     */
    private WorkActionsInteractor interactor;

    public JobActionsPresenter(a_2<UserRepository> userRepositoryProvider, WorkActionsInteractor interactor) {
        super(userRepositoryProvider, interactor);
        this.interactor = interactor;
    }

    @Override
    protected void startWork() {
        interactor.startWork(workId);
    }

    @Override
    protected void pauseWork() {
        interactor.pauseWork(workId);
    }

    @Override
    protected void resumeWork() {
        interactor.resumeWork(workId);
    }

    @Override
    protected void completeWork() {
        interactor.completeWork(workId);
    }

    public void setWorkInfo(WorkType type, Work.Period period) {
        interactor.setWorkInfo(type, period);
    }

    @Override
    public void onStatusSelected(StatusDialog.Option option) {
        interactor.updateStatus(workId, option.getValue());
    }
}
