/*
 * EquipmentListAdapter whose base context field is set from the given context during construction;
 * the private constructor makes create the only way to build one.
 */
package equipment;

import android.content.Context;

public final class EquipmentListAdapterInjected extends EquipmentListAdapter {
  private Context context2;

  private EquipmentListAdapterInjected(Context context2) {
    super();
    this.context2 =  context2;
    initContext();
  }

  public static EquipmentListAdapterInjected create(Context context2) {
    return new EquipmentListAdapterInjected(context2);
  }

  private void initContext() {
    this.context =  context2;
  }
}
