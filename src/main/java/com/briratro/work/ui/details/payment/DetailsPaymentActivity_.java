/*
 * Builds the payment details screen on top of DetailsPaymentBaseActivity. It reads the due amount
 * and WorkInfo from the launching Intent, then inflates details_payment_activity. x1 binds every
 * view field by id, hooks the submit button and ends by calling initPresenter. The nested
 * IntentBuilder writes extras under the same "amountDue" and "workInfo" keys that loadExtras
 * reads, so the two must change together. Extras are read in onCreate before super.onCreate, and
 * again whenever setIntent replaces the Intent.
 */
package com.briratro.work.ui.details.payment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import androidx.core.app.ActivityCompat;

public final class DetailsPaymentActivity_
  extends DetailsPaymentBaseActivity
  implements yd.a_2, yd.b_2
{

  /**
   * Held for the activity's lifetime; each setContentView variant passes this activity to it once
   * the layout has been set.
   */
  private final yd.c_2 injector = new yd.c_2();

  private void injectDependencies(Bundle savedInstanceState) {
    yd.c_2.b(this);
    loadExtras();
  }

  /**
   * Only keys present in the extras are copied, so a missing key leaves the field at its earlier
   * value (null on first creation) and a null Bundle changes nothing.
   */
  private void loadExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras!= null) {
      if (extras.containsKey("amountDue")) {
        amountDue = ((BigDecimal) extras.getSerializable("amountDue"));
      }
      if (extras.containsKey("workInfo")) {
        workInfo = ((WorkInfo) extras.getParcelable("workInfo"));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned by yd.c_2.c(injector) is kept in prev and handed back to yd.c_2.c once
    // super.onCreate returns; extras are loaded first so amountDue and workInfo are already set
    // when the base onCreate runs.
    yd.c_2 prev = yd.c_2.c(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    yd.c_2.c(prev);
    // Setting the layout goes through the setContentView override below, which calls
    // injector.a(this) after the views exist.
    setContentView(R.layout.details_payment_activity);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reloading keeps amountDue and workInfo in step with the newest Intent; fields whose keys are
    // absent keep their old values.
    super.setIntent(newIntent);
    loadExtras();
  }

  @Override
  public void x1(yd.a_2 finder) {
    // Every lookup goes through finder.d0, which in this class is findViewById, so an id missing
    // from the layout leaves that field null.
    detailsValueHolder = finder.d0(R.id.details_value_holder);
    paymentHolder = finder.d0(R.id.payment_holder);
    paymentFormContentHolder = finder.d0(R.id.payment_form_content_holder);
    paymentFooter = finder.d0(R.id.payment_footer);
    paymentTypesSpinner = ((Spinner) finder.d0(R.id.payment_types));
    amountDueView = ((TextView) finder.d0(R.id.details_amount_due_value));
    amountReceivedLabel = ((TextView) finder.d0(R.id.amount_received_label));
    toolbar = ((Toolbar) finder.d0(R.id.toolbar));
    amountReceivedInput = ((EditText) finder.d0(R.id.amount_received));
    paymentReferenceInput = ((EditText) finder.d0(R.id.payment_reference));
    paymentNotesInput = ((EditText) finder.d0(R.id.payment_notes));
    amountReceivedLayout = ((TextInputLayout) finder.d0(R.id.amount_received_input_layout));
    submitButton = ((Button) finder.d0(R.id.details_billing_next_button));
    {
      // The listener is attached only if the button id was found; a click forwards to the base
      // class onSubmit.
      View view = submitButton;
      if (view!= null) {
        view.setOnClickListener(new android.view.View.OnClickListener() {


          public void onClick(View view) {
            DetailsPaymentActivity_.this.onSubmit();
          }

        });
      }

    }
    // Runs last because initPresenter reads the toolbar, the label and the inputs bound above.
    initPresenter();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a(this);
  }

  public static DetailsPaymentActivity_.IntentBuilder builder(Context context) {
    return new DetailsPaymentActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T d0(int viewId) {
    return findViewById(viewId);
  }

  public static class IntentBuilder
    extends vd.a_2<DetailsPaymentActivity_.IntentBuilder>
  {

    private androidx.fragment.app.Fragment supportFragment;
    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, DetailsPaymentActivity_.class);
    }

    /**
     * Despite its name, stores the due amount under the "amountDue" key that loadExtras reads back
     * as a BigDecimal.
     */
    public DetailsPaymentActivity_.IntentBuilder distance(BigDecimal amountDue) {
      return super.d("amountDue", amountDue);
    }

    public DetailsPaymentActivity_.IntentBuilder work(WorkInfo workInfo) {
      return super.c("workInfo", workInfo);
    }

    @Override
    public vd.e_2 h(int code) {
      if (supportFragment!= null) {
        supportFragment.startActivityForResult(b, code);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(b, code, c);
        } else {
          if (a instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) a), b, code, c);
          } else {
            a.startActivity(b, c);
          }
        }
      }
      return new vd.e_2(a);
    }

  }

}
