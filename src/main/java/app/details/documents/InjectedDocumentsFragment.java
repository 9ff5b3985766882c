/*
 * A DocumentsFragment made through its builder. In onCreate it reads workInfo from the arguments
 * and creates the adapter, and it inflates details_documents_fragment if the parent supplies no
 * view. x1 finds recyclerView and emptyView by id and then calls setupView. d0 looks ids up in the
 * root view kept from onCreateView.
 */
package app.details.documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import yd.a_2;
import yd.b_2;
import yd.c_2;

public final class InjectedDocumentsFragment extends DocumentsFragment implements a_2, b_2 {

    private final c_2 injector = new c_2();

    private View rootView;

    private void readWorkInfoArgument() {
        Bundle args = getArguments();
        // Without this argument workInfo stays null, and setupView would then fail at getWorkPk.
        if (args != null && args.containsKey("workInfo")) {
            workInfo = args.getParcelable("workInfo");
        }
    }

    private void initialize(Bundle bundle) {
        c_2.b(this);
        readWorkInfoArgument();
        // The adapter is created before super.onCreate, so it exists before any view is set up.
        adapter = ContextDocumentAdapter.create(getActivity());

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value that c_2.c returns is restored only after super.onCreate, so initialize and
        // the parent's onCreate both run while injector is the one passed in.
        c_2 previousInjector = c_2.c(injector);
        initialize(bundle);
        super.onCreate(bundle);
        c_2.c(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment system attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.details_documents_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields keeps the fragment from holding views between onDestroyView and a
        // later onCreateView.
        rootView = null;
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a(this);
    }

    @Override
    public void x1(a_2 viewFinder) {
        recyclerView = viewFinder.d0(R.id.recycler_view);
        emptyView = viewFinder.d0(R.id.details_documents_empty);
        // Runs only after both views have been looked up, since setupView uses recyclerView.
        setupView();
    }

    public static DocumentsFragmentBuilder builder() {
        return new DocumentsFragmentBuilder();
    }


    @Override
    public void showProgress(final boolean show) {
        ud.a_2.d("", new Runnable() {
            @Override
            public void run() {
                // InjectedDocumentsFragment.super points to DocumentsFragment.showProgress, which
                // toggles emptyView.
                InjectedDocumentsFragment.super.showProgress(show);
            }
        }, 0);
    }

    @Override
    public <T extends View> T d0(int resourceId) {
        // Returns null before onCreateView and after onDestroyView, whatever the id.
        return rootView == null ? null : rootView.findViewById(resourceId);
    }


    public static class DocumentsFragmentBuilder extends vd.c_2<DocumentsFragmentBuilder, DocumentsFragment> {

        public DocumentsFragment build() {
            DocumentsFragment fragment = new InjectedDocumentsFragment();
            // The arguments filled by setWorkInfo become the fragment's arguments.
            fragment.setArguments(a);
            return fragment;
        }

        public DocumentsFragmentBuilder setWorkInfo(WorkInfo workInfo) {
            // This key must match the one that readWorkInfoArgument looks up.
            a.putParcelable("workInfo", workInfo);
            return this;
        }

    }
}
