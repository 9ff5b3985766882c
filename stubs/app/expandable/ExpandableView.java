// Stand-in: alias of com.google.android.material.expandable.ExpandableWidget (material 1.1.0).
package app.expandable;

import com.google.android.material.expandable.ExpandableWidget;

public interface ExpandableView extends ExpandableWidget {
}
