package loading;

import app.jobs.DownloadProductsJob;
import app.presenter.RxPresenter;
import app.work.repository.ReportConfig;
import app.work.repository.WorkStatus;
import fe.f_2;
import sync.Context2;

public class DataLoader extends RxPresenter<WorkStatus>
{

	private Context2 eventBus;
	private ReportConfig dataSource;

	public DataLoader(Context2 eventBus, ReportConfig dataSource)
	{
		this.eventBus = eventBus;
		this.dataSource = dataSource;
	}

	@Override
	protected f_2<WorkStatus> createObservable()
	{
		// Queues a product download each time an observable is created, before the status stream
		// is returned.
		eventBus.addJob(new DownloadProductsJob());
		return dataSource.workStatus().observe();
	}

	/**
	 * Asks for a fresh product download, whose progress arrives on the status stream. The parts
	 * search sends its refresh request here.
	 */
	public void post(Object refreshEvent)
	{
		eventBus.addJob(new DownloadProductsJob());
	}
}
