/*
 * Connects PartsFragment to its layout, its arguments and the main thread. onCreate puts this
 * fragment's notifier in place, registers the fragment, reads the arguments and builds the
 * adapter, all before the base onCreate runs. onCreateView inflates the layout, and onViewCreated
 * then fires onViewChanged, which finds the views, hooks the click handlers and ends with
 * setupRecyclerView. onDestroyView drops every view reference. The view methods the presenter
 * calls are posted to the main thread before running their base versions, and PartsFragmentBuilder
 * writes the argument keys that readArguments expects.
 */
package details.parts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.jobstatus.PartItem;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class InjectedPartsFragment
        extends PartsFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier injectionHelper =
            new OnViewChangedNotifier();

    /**
     * The bundle is not read here; state comes from getArguments. The adapter is built from
     * getActivity, which is already attached when onCreate runs, and rows are later created from
     * that context.
     */
    private void setupInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        adapter = InjectedPartListAdapter.create(getActivity());
    }

    /**
     * Only keys that are present are read, so a missing key leaves the field at its default: null
     * for workInfo and false for both flags. The key strings must match the ones
     * PartsFragmentBuilder writes.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("workInfo")) {
                workInfo = (WorkInfo) args.getParcelable("workInfo");
            }

            if (args.containsKey("isInvoicingEnabled")) {
                invoicingEnabled = args.getBoolean("isInvoicingEnabled");
            }

            if (args.containsKey("isPaymentEnabled")) {
                paymentEnabled = args.getBoolean("isPaymentEnabled");
            }
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        // The notifier swap covers both the registration and the base onCreate, so anything that
        // registers during either goes to this fragment's notifier. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        setupInjection(icicle);
        super.onCreate(icicle);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView is tried first. When it returns no view, the parts layout is
        // inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself. rootView is kept for internalFindViewById.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.details_parts_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the references lets the old view hierarchy be released while the fragment lives
        // on. Most view methods in PartsFragment check for null, so they do nothing until a new
        // view is created.
        super.onDestroyView();
        rootView = null;
        partsList = null;
        totalPriceText = null;
        footerView = null;
        emptyView = null;
        sharedMessageLayout = null;
        addButton = null;
        sharedMessageDismissButton = null;
        invoiceButton = null;
        paymentButton = null;
        invoiceContent = null;
        issuedText = null;
        dueText = null;
        paidText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has set rootView, so the lookups in onViewChanged can find the
        // views.
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // A lookup returns null when rootView is null or the id is not in the layout. The checks
        // below then skip the click handler for that button.
        partsList = view.internalFindViewById(R.id.recycler_view);
        totalPriceText = view.internalFindViewById(R.id.details_part_total_price);
        footerView = view.internalFindViewById(R.id.parts_footer);
        emptyView = view.internalFindViewById(R.id.details_parts_empty_list);
        sharedMessageLayout = view.internalFindViewById(R.id.shared_parts_message_layout);
        addButton = view.internalFindViewById(R.id.fab);
        sharedMessageDismissButton = view.internalFindViewById(R.id.shared_parts_message_dismiss);
        invoiceButton = view.internalFindViewById(R.id.details_parts_invoice_button);
        paymentButton = view.internalFindViewById(R.id.details_parts_payment_button);
        invoiceContent = view.internalFindViewById(R.id.details_parts_invoice_content);
        issuedText = view.internalFindViewById(R.id.details_parts_billing_header_issued_value);
        dueText = view.internalFindViewById(R.id.details_parts_billing_header_due_value);
        paidText = view.internalFindViewById(R.id.details_parts_billing_header_paid_value);


        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InjectedPartsFragment.this.onAddClicked();
                }
            });
        }
        if (sharedMessageDismissButton != null) {
            sharedMessageDismissButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InjectedPartsFragment.this.onDismissSharedMessage();
                }
            });
        }
        if (invoiceButton != null) {
            invoiceButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InjectedPartsFragment.this.onInvoiceClicked();
                }
            });
        }
        if (paymentButton != null) {
            paymentButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InjectedPartsFragment.this.onPaymentClicked();
                }
            });
        }

        // Called last because it needs partsList and adapter. It runs for each new view, so after
        // the view is recreated the presenter gets setView and init again.
        setupRecyclerView();
    }

    /**
     * Entry point for creating the fragment with arguments: chain the setters, then call build.
     */
    public static InjectedPartsFragment.PartsFragmentBuilder builder() {
        InjectedPartsFragment.PartsFragmentBuilder builder =
                new InjectedPartsFragment.PartsFragmentBuilder();
        return builder;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null once onDestroyView has cleared rootView. The cast is unchecked, so a wrong
        // target type fails only where the result is assigned.
        return (T) (rootView == null ? null : rootView.findViewById(id));
    }

    public static class PartsFragmentBuilder
            extends FragmentBuilder<InjectedPartsFragment.PartsFragmentBuilder, PartsFragment> {

        @Override
        public PartsFragment build() {
            // Each build makes a new fragment and hands it the builder's args bundle, which
            // readArguments reads in onCreate.
            InjectedPartsFragment fragment =
                    new InjectedPartsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public InjectedPartsFragment.PartsFragmentBuilder setInvoicingEnabled(boolean value) {
            // An unset flag reads back as false in readArguments.
            args.putBoolean("isInvoicingEnabled", value);
            return this;
        }

        public InjectedPartsFragment.PartsFragmentBuilder setPaymentEnabled(boolean value) {
            args.putBoolean("isPaymentEnabled", value);
            return this;
        }

        public InjectedPartsFragment.PartsFragmentBuilder setWorkInfo(WorkInfo value) {
            // Stored as a Parcelable and read back with getParcelable and a cast to WorkInfo.
            args.putParcelable("workInfo", value);
            return this;
        }
    }

    @Override
    public void onDismiss() {
        // The base version is posted to the main thread instead of running now. Because it is
        // posted, it also runs after this method returns when the caller is already on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.onDismiss();
            }
        }, 0L);
    }

    @Override
    public void showInvoiceDetails(final String issued, final String due, final String paid) {
        // issued, due and paid are final so the posted task can capture them; the values passed at
        // call time are what get shown.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showInvoiceDetails(issued, due, paid);
            }
        }, 0L);
    }

    @Override
    public void showInvoiceButton() {
        // Posted like the rest, so the button becomes visible only once the main thread handles
        // the task.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showInvoiceButton();
            }
        }, 0L);
    }

    @Override
    public void fadeInSharedMessage() {
        // The fade starts when the task runs on the main thread, not at the moment of the call.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.fadeInSharedMessage();
            }
        }, 0L);
    }

    @Override
    public void setTotalPriceText(final String price) {
        // price is captured as passed and applied later, or skipped if the total text view is gone
        // by then.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.setTotalPriceText(price);
            }
        }, 0L);
    }

    @Override
    public void showParts(final List<PartItem> parts) {
        // The list reference is handed over, not a copy, so any change the caller makes before the
        // task runs is what the adapter sees.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showParts(parts);
            }
        }, 0L);
    }

    @Override
    public void setEmptyViewVisible(final boolean visible) {
        // The captured flag picks VISIBLE or GONE when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.setEmptyViewVisible(visible);
            }
        }, 0L);
    }

    @Override
    public void showAddButton() {
        // Posted; the base method calls hide on the floating button.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showAddButton();
            }
        }, 0L);
    }

    @Override
    public void hideAddButton() {
        // Posted; the base method calls show on the floating button.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.hideAddButton();
            }
        }, 0L);
    }

    @Override
    public void hideSharedMessage() {
        // Posted; the base method sets the shared message layout to GONE.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.hideSharedMessage();
            }
        }, 0L);
    }

    @Override
    public void hideFooter() {
        // Posted; the footer is set to GONE if it still exists when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.hideFooter();
            }
        }, 0L);
    }

    @Override
    public void showFooter() {
        // Posted counterpart of hideFooter.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showFooter();
            }
        }, 0L);
    }

    @Override
    public void showSharedMessage() {
        // Posted; the base method sets the shared message layout to VISIBLE.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showSharedMessage();
            }
        }, 0L);
    }

    @Override
    public void showReInvoiceLabel() {
        // Posted; the base method changes the invoice button's text to the re-invoice label.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InjectedPartsFragment.super.showReInvoiceLabel();
            }
        }, 0L);
    }
}
