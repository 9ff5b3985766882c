/*
 * Concrete preview fragment. It fills the BillingPreviewFragment fields from its argument bundle,
 * inflates the preview layout, and once the view exists binds the recycler view and starts the
 * list. The nested builder writes each field into a bundle under the key loadArguments later
 * reads, so BillingPreviewActivity.showAddress can build it without touching the fields. The root
 * view is held only between onCreateView and onDestroyView and backs id lookups through d0.
 */
package com.briratro.work.ui.details.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import app.jobstatus.PartItem;

import java.util.ArrayList;

public final class InvoicePreviewFragment extends BillingPreviewFragment implements yd.a_2, yd.b_2 {
    private final yd.c_2 injector = new yd.c_2();
    private View rootView;

    private void inject(Bundle savedInstanceState) {
        yd.c_2.b(this);
        // Fields are read from the arguments during onCreate, before any view callback reads them.
        this.loadArguments();
    }

    private void loadArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            // Each key is read only when present; a missing key leaves that field null.
            if (args.containsKey("workInfo")) {
                this.workInfo = args.getParcelable("workInfo");
            }

            if (args.containsKey("partViewModels")) {
                this.partViewModels = args.getParcelableArrayList("partViewModels");
            }

            if (args.containsKey("jobCode")) {
                this.jobCode = args.getString("jobCode");
            }

            if (args.containsKey("accountType")) {
                this.accountType = args.getString("accountType");
            }

            if (args.containsKey("completionNotes")) {
                this.completionNotes = args.getString("completionNotes");
            }

            if (args.containsKey("clientName")) {
                this.clientName = args.getString("clientName");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back after super.onCreate, which brackets injection
        // and argument loading.
        yd.c_2 previousInjector = yd.c_2.c(this.injector);
        this.inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass view is used when there is one; otherwise the preview layout is inflated.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.details_billing_preview_invoice_fragment, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are dropped with the view so no destroyed view is kept, and d0 returns
        // null until a new view is made.
        this.rootView = null;
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.injector.a(this);
    }

    @Override
    public void x1(yd.a_2 finder) {
        // recyclerView is set before setupList, which needs it for the layout manager.
        this.recyclerView = finder.d0(R.id.recycler_view);
        super.setupList();
    }

    public static InvoicePreviewFragmentBuilder builder() {
        return new InvoicePreviewFragmentBuilder();
    }

    @Override
    public <T extends View> T d0(int id) {
        // Looks up ids in the current root view, or returns null when there is none.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }


    public static class InvoicePreviewFragmentBuilder extends vd.c_2<InvoicePreviewFragmentBuilder, BillingPreviewFragment> {
        public BillingPreviewFragment build() {
            // Arguments are attached before the fragment is returned, so loadArguments finds them
            // in onCreate.
            InvoicePreviewFragment fragment = new InvoicePreviewFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public InvoicePreviewFragmentBuilder setAccountType(String accountType) {
            a.putString("accountType", accountType);
            return this;
        }

        public InvoicePreviewFragmentBuilder setClientName(String clientName) {
            a.putString("clientName", clientName);
            return this;
        }

        public InvoicePreviewFragmentBuilder setCompletionNotes(String completionNotes) {
            a.putString("completionNotes", completionNotes);
            return this;
        }

        public InvoicePreviewFragmentBuilder setJobCode(String jobCode) {
            a.putString("jobCode", jobCode);
            return this;
        }

        public InvoicePreviewFragmentBuilder setPartViewModels(ArrayList<PartItem> partViewModels) {
            a.putParcelableArrayList("partViewModels", partViewModels);
            return this;
        }

        public InvoicePreviewFragmentBuilder setWorkInfo(WorkInfo workInfo) {
            a.putParcelable("workInfo", workInfo);
            return this;
        }
    }
}
