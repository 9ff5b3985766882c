/*
 * Turns one TeldeRio item into a map of display strings keyed by FieldKey: short finish date, full
 * address, type, field worker name and site. Each put helper writes one key into a HashMap built
 * fresh for the call. SITE is the only key that may be left out.
 */
package telderio.presenter;

import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.TeldeRio;

import app.platform.DateUtils;
import app.util2.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import telderio.WorkFieldMapper;
import telderio.WorkFieldMapper.FieldKey;

public class TeldeRioDetailsMapper implements WorkFieldMapper {

  @Override
  public Map<FieldKey, String> buildFields(TeldeRio teldeRioItem) {

    Map<FieldKey, String> items = new HashMap<>();
    putFinishDate(items, teldeRioItem.actualFinishDateTime);
    // The item's address must be non-null, as it is dereferenced directly.
    putAddress(items, teldeRioItem.getAddress().getFullAddress());
    putType(items, teldeRioItem.getType());
    putWorker(items, teldeRioItem.getFieldWorker());
    putSite(items, teldeRioItem.getSiteName());
    return items;
  }

  private void putFinishDate(Map<FieldKey, String> items, Date dateTime) {

    String dateText = DateUtils.formatShortDate(dateTime);
    items.put(FieldKey.FINISH_DATE, dateText);
  }

  private void putType(Map<FieldKey, String> items, String type) {

    items.put(FieldKey.TYPE, type);
  }

  private void putAddress(Map<FieldKey, String> items, String address) {

    items.put(FieldKey.ADDRESS, address);
  }

  /**
   * No worker gives an empty string; otherwise the first and last names are joined by a space, so
   * "Ana" and "Lee" give "Ana Lee".
   */
  private void putWorker(Map<FieldKey, String> items, FieldWorker fieldWorker) {

    String workerText;

    if (fieldWorker == null) {

      workerText = "";

    } else {

      workerText = String.format("%s %s", fieldWorker.getFirstName(), fieldWorker.getLastName());
    }

    items.put(FieldKey.FIELD_WORKER, workerText);
  }

  /**
   * SITE is written only for a non-empty name, wrapped in parentheses: "Depot" gives "(Depot)".
   */
  private void putSite(Map<FieldKey, String> items, String siteName) {

    if (StringUtils.isNotEmpty(siteName)) {

      items.put(FieldKey.SITE, String.format("(%s)", siteName));
    }
  }
}
