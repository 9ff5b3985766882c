/*
 * Downloads products page by page. n() calls downloadPage repeatedly; each call fetches the stored
 * next-page address through requestPage. Its callback either saves the page through onPageLoaded
 * or records an error through handleDownloadError. onPageLoaded stores the X-NextPage header for
 * the next round and sets lastPage when a page is empty, which ends the loop. Errors surface
 * through throwPendingError, and s() clears any pending call before choosing its result.
 */
package app.jobs;

import app.callback2.ResultCallback;
import app.di4.JobServiceInjector;
import app.error.ErrorCategory;
import app.platform.SyncNotificationManager;
import app.util2.Logger2;
import app.util2.StringUtils;
import app.work.repository.ReportConfig;
import app.work.repository.WorkStatus;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.network.error.NetworkException;
import retrofit2.Response;
import work.api.WorkService;

import java.util.List;

import okhttp3.Headers;

public class DownloadProductsJob extends BaseJob {
  private int productCount = 0;
  private int pageNumber = 0;
  /**
   * Set only in onPageLoaded and returned by downloadPage to end the loop in n().
   */
  private boolean lastPage;
  private transient fe.m_2 pendingCall;

  transient ReportConfig productDao;
  transient WorkService productsApi;
  transient SyncNotificationManager productJobs;

  public DownloadProductsJob() {
    super(new d1.o_2(1)
        .h("download_product")
        .k()
        .m("DownloadProductsJob")
        .j());
  }

  @Override
  protected void m(int count, Throwable cause) {

  }

  private boolean downloadPage() throws NetworkException {
    final String nextPageAddress = productDao.getNextPageUrl();

    // Counts attempts, not saved pages, so the first call logs page 1.
    pageNumber++;
    Logger2.warn("DownloadProductsJob", "About to download page " + pageNumber + ", url " + nextPageAddress);

    final ResultCallback<Response<List<Product>>> callback = new ResultCallback<Response<List<Product>>>() {
      @Override
      public void onSuccess(String req, Response<List<Product>> response) {
        // The body is passed to s0.g_2 and tested with Product::isValid. When that test gives
        // false, the page is reported as SERVER_ERROR and nothing is saved.
        if (s0.g_2.k0(response.body()).k(Product::isValid)) {
          onPageLoadedStatic(DownloadProductsJob.this, getNextPage(DownloadProductsJob.this, response.headers()),
              response.body());
        } else {
          handleErrorStatic(DownloadProductsJob.this, ErrorCategory.SERVER_ERROR);
        }
      }

      @Override
      public void onFailure(String httpStatus, ErrorCategory errorCause) {
        handleErrorStatic(DownloadProductsJob.this, errorCause);
      }
    };

    // An empty next-page address makes requestPage call fetchProducts; any other value goes to
    // searchProducts as the URL.
    pendingCall = requestPage(nextPageAddress, callback);

    throwPendingError();
    return lastPage;
  }

  private void handleDownloadError(ErrorCategory category) {
    Logger2.warn("DownloadProductsJob", "error " + category.name() + " page count " + pageNumber);
    setError(category);
    productJobs.dismissProductDownload();
  }

  @Override
  protected d1.q_2 s(Throwable throwable, int count, int maxRunCount) {
    cancelCall();
    // Authentication errors return the constant d1.q_2.f. Any other throwable, including
    // non-network ones, gets a fresh createRetryPolicy value.
    if (throwable instanceof NetworkException) {
      final NetworkException cause = (NetworkException) throwable;
      if (cause.getError().isAuthenticationError())
        return d1.q_2.f;
    }
    return createRetryPolicy();
  }

  @Override
  public void l() {
  }

  private String getNextPageHeader(Headers headers) {
    String nextPage = null;
    if (headers != null)
      nextPage = headers.get("X-NextPage");
    return nextPage;
  }

  private fe.m_2 requestPage(String url, ResultCallback<Response<List<Product>>> callback) {
    if (StringUtils.isEmpty(url))
      return productsApi.fetchProducts(callback);
    return productsApi.searchProducts(url, callback);
  }

  private void onPageLoaded(String nextPage, List<Product> products) {
    productDao.saveProducts(products, nextPage);
    // A null list and an empty list both mark completion: status COMPLETED, notification
    // dismissed, lastPage true. Example: pages of 50, 50, then 0 items end after the third call
    // with productCount 100.
    if (products == null || products.size() == 0) {
      productDao.setStatus(WorkStatus.COMPLETED);
      productJobs.dismissProductDownload();
      lastPage = true;
    } else {
      productDao.setStatus(WorkStatus.IN_PROGRESS);
      productJobs.showDownloadProductsNotification();
      lastPage = false;
    }
    if(products != null){
      productCount += products.size();
    }
    Logger2.warn("DownloadProductsJob",
        String.format("loaded page %d, last page %b, products %d, next page %s",
            pageNumber, lastPage, productCount, nextPage));
  }

  private void cancelCall(){
    // Calls b() only when f() returns false. The reference is cleared either way, so a later call
    // does nothing.
    if(pendingCall != null && !pendingCall.f()){
      pendingCall.b();
    }
    pendingCall = null;
  }

  @Override
  public void n() throws Exception {
    // The loop has an empty body. Each downloadPage call handles one page, and a thrown
    // NetworkException leaves both the loop and the method.
    while (!downloadPage())
      ;
  }

  static String getNextPage(DownloadProductsJob job, Headers headers) {
    return job.getNextPageHeader(headers);
  }

  static void onPageLoadedStatic(DownloadProductsJob job, String nextPage, List products) {
    job.onPageLoaded(nextPage, products);
  }

  static void handleErrorStatic(DownloadProductsJob job, ErrorCategory e) {
    job.handleDownloadError(e);
  }

  @Override
  public void inject(ThorApplication app) {
    JobServiceInjector.JobServiceInjectorHolder.get(app.getComponent()).inject(this);
  }
}
