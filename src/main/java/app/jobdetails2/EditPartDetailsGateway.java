/*
 * Holds the editable state of one part line item (name, description, part number, tax rate fields
 * and a PartCostFields pricing snapshot) and moves it between the stores and a WorkDetailsContract
 * view. setDate seeds this state from a stored line item, a product, a job's part or defaults. The
 * load and set callbacks then parse view text, recompute pricing through PartCostCalculator and
 * push the whole state back with publishState. The save paths setCompleted, addPartWithFlag and
 * addPartFlagged validate first and send failing fields to removeItems; otherwise they build a
 * Part, write it through PartUpdatesDao, queue a PartSyncJob and call saveDraft. setDate should
 * run first, because pricing starts null and is only assigned by the seeding and recalculation
 * helpers.
 */
package app.jobdetails2;

import app.analytics.EventListener;
import app.contracts.CompletedWorkContract;
import app.contracts.WorkDetailsContract;
import app.data.updates.PartUpdatesDao;
import app.itemvalidation.ItemValidator;
import app.jobs.PartSyncJob;
import app.partedit.PartField;
import app.partedit.ValueType;
import app.util2.AnalyticsEventBuilder;
import app.util2.Logger2;
import app.util2.StringUtils;
import app.work.repository.JobDetailsRepository;
import app.work.repository.ReportConfig;
import app.work.repository.TaxRateModel;
import com.briratro.mobile.work.R;
import com.briratro.work.data.model.TaxRate;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.PartBuilder;
import com.briratro.work.data.record.product.ProductRecord;
import sync.Context2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;

public class EditPartDetailsGateway implements CompletedWorkContract {
  /**
   * Produces every PartCostFields snapshot. Pricing is never edited in place; each change replaces
   * it with the calculator's result.
   */
  private final PartCostCalculator partFactory;
  /**
   * taxRateName, taxRateId and taxRateValue are only written together, by applyTaxRate or
   * clearTaxRate, so they describe the same rate or no rate.
   */
  String taxRateName;
  /**
   * Read through get() at each use. It supplies existing line items in setDate and receives every
   * write from the save paths.
   */
  private wc.a_2<PartUpdatesDao> partsRepository;
  Integer taxRateId;
  String name;
  String description;
  String partNumber;
  /**
   * Current cost snapshot, read by validate, the load callbacks, publishState and buildPart.
   */
  PartCostCalculator.PartCostFields pricing;
  /**
   * Rate formatted as text for display, or empty when no rate applies.
   */
  String taxRateValue;
  /**
   * Only used to queue a PartSyncJob after each write.
   */
  private final wc.a_2<Context2> itemsRepository;
  /**
   * Seeds the editor from the part found for this id when neither a line item nor a product id is
   * given. It is also passed as the id of the part built by saveLineItem.
   */
  private Integer jobId;
  private TaxRateModel taxRateStore;
  /**
   * Id of the stored line item being edited, null for a new one. saveLineItem and updateItem
   * replace it with the stored id, so later saves target the same record.
   */
  private Integer lineItemId;
  private EventListener analytics;
  Integer productId;
  private String jobKey;
  /**
   * Looks up a ProductRecord by product id in setDate.
   */
  private wc.a_2<ReportConfig> productsRepository;
  /**
   * Supplies the Part for a job id in setDate.
   */
  private wc.a_2<JobDetailsRepository> taxRatesRepository;

  public EditPartDetailsGateway(wc.a_2<PartUpdatesDao> partsRepository, wc.a_2<Context2> itemsRepository, wc.a_2<ReportConfig> productsRepository, wc.a_2<JobDetailsRepository> taxRatesRepository, TaxRateModel taxRateStore, PartCostCalculator partFactory, EventListener analytics) {
    this.partsRepository = partsRepository;
    this.itemsRepository = itemsRepository;
    this.productsRepository = productsRepository;
    this.taxRatesRepository = taxRatesRepository;
    this.taxRateStore = taxRateStore;
    this.partFactory = partFactory;
    this.analytics = analytics;
  }

  /**
   * Builds a validator from name, quantity and, depending on partsEnabled, the tax-inclusive
   * total. It returns the failing fields, and the set is empty when everything passes.
   */
  private HashSet<PartField> validate(boolean partsEnabled) {
    ItemValidator.ItemValidatorBuilder builder = new ItemValidator.ItemValidatorBuilder();
    ItemValidator validator = builder.setName(name)
        .setPriceOptions(partsEnabled, pricing.totalPriceIncTax)
        .setQuantity(pricing.quantity)
        .build();
    return validator.validate();
  }

  /**
   * Sends one pricing value to the view, chosen by field: supplier cost goes through setTotal,
   * while item price and markup go through updatePartQuantity tagged as currency or percent. Any
   * other field sends nothing.
   */
  @Override
  public void loadPrice(PartField field, WorkDetailsContract view) {
    switch (field) {
      case SUPPLIER_COST:
        view.setTotal(pricing.unitSupplierCost);
        break;
      case ITEM_PRICE:
        view.updatePartQuantity(field, ValueType.CURRENCY_AMOUNT, pricing.unitPriceExTax);
        break;
      case MARKUP:
        view.updatePartQuantity(field, ValueType.PERCENT, pricing.markupPerc);
        break;
    }
  }

  /**
   * Only PART_NUMBER and DESCRIPTION carry text. Any other field still reaches the view, but with
   * a null note.
   */
  @Override
  public void loadItem(PartField field, WorkDetailsContract workDetailsContract) {
    String note;
    switch (field) {
      case PART_NUMBER:
        note = partNumber;
        break;
      case DESCRIPTION:
        note = description;
        break;
      default:
        note = null;
    }
    workDetailsContract.setNote(field, note);
  }

  @Override
  public void loadQuantity(PartField field, WorkDetailsContract view) {
    view.setQuantity(field, pricing.quantity);
  }

  @Override
  public void setLineNumber(PartField field, WorkDetailsContract view) {
    view.setLineNumber(field, taxRateId);
  }

  /**
   * The text is parsed as the ex-tax item price. Unparseable text leaves pricing as it is, but the
   * view is republished either way.
   */
  @Override
  public void loadUnit(String supplierCostStr, WorkDetailsContract view) {
    setItemPrice(supplierCostStr);
    publishState(view);
  }

  /**
   * Treats the text as a quantity and accepts it only when it parses to a number above zero. For
   * example, "2.5" recalculates and publishes, while "0", "-1" or an empty string change nothing
   * and publish nothing.
   */
  @Override
  public void loadSupplier(String qtyValueStr, WorkDetailsContract view) {
    if (StringUtils.isNotEmpty(qtyValueStr)) {
      BigDecimal decimal = StringUtils.parseBigDecimal(qtyValueStr);
      if (decimal != null && decimal.compareTo(BigDecimal.ZERO) > 0) {
        setQuantityFromText(qtyValueStr);
        publishState(view);
      }
    }
  }

  @Override
  public void loadCategory(String partCategory, WorkDetailsContract view) {
    this.description = partCategory;
    publishState(view);
  }

  /**
   * The text is parsed as a supplier cost. Unparseable input keeps the old pricing but still
   * republishes.
   */
  @Override
  public void loadNotes(String itemPriceStr, WorkDetailsContract view) {
    setSupplierCost(itemPriceStr);
    publishState(view);
  }

  @Override
  public void setSignature(WorkDetailsContract view) {
    view.setSignature(name);
  }

  /**
   * The text is parsed as a markup percent, with the same keep-and-republish behaviour on bad
   * input.
   */
  @Override
  public void loadSignature(String markupStr, WorkDetailsContract view) {
    setMarkupFromText(markupStr);
    publishState(view);
  }

  @Override
  public void loadAllTags(WorkDetailsContract view) {
    publishState(view);
  }

  /**
   * The given text becomes the item name, which validate checks.
   */
  @Override
  public void loadTag(String manufacturer, WorkDetailsContract view) {
    this.name = manufacturer;
    publishState(view);
  }

  /**
   * The given text becomes the part number.
   */
  @Override
  public void loadByTag(String serialNumber, WorkDetailsContract view) {
    this.partNumber = serialNumber;
    publishState(view);
  }

  /**
   * Picks the markup display order from the discount type: Amount puts currency first, and any
   * other type puts percent first. It then sends the discount type and amount.
   */
  @Override
  public void loadTotals(WorkDetailsContract view) {
    ValueType markupValueType = isAmountMarkup() ?
        ValueType.CURRENCY_AMOUNT_AND_PERCENT :
        ValueType.PERCENT_AND_CURRENCY_AMOUNT;
    view.addPart(markupValueType, pricing.discountType, pricing.discountAmount);
  }

  private boolean isAmountMarkup() {
    return pricing.discountType == Part.DiscountType.Amount;
  }

  /**
   * Adds delta to the current quantity and keeps the result only if it is above zero. With
   * quantity 1, a delta of -1 gives 0, which is ignored with a debug log; a delta of 1 gives 2,
   * which is recalculated and published.
   */
  @Override
  public void setPrice(BigDecimal delta, WorkDetailsContract view) {
    BigDecimal newQty = pricing.quantity.add(delta);
    if (isPositive(newQty)) {
      setQuantityValue(newQty);
      publishState(view);
    } else {
      Logger2.debug("EditDetailsPartsGateway", "Ignoring quantity of " + delta.setScale(2, RoundingMode.UNNECESSARY).toString());
    }
  }

  /**
   * Stores the tax rate fields first, then recomputes pricing for the same id. A null or unknown
   * id clears the rate fields, but calculateForTaxRateId still receives that id.
   */
  @Override
  public void loadLine(Integer taxRate, WorkDetailsContract view) {
    applyTaxRateId(taxRate);
    setDiscountId(taxRate);
    publishState(view);
  }

  private void setDiscountId(Integer line) {
    pricing = partFactory.calculateForTaxRateId(line);
  }

  /**
   * Defaults for a new item: quantity one, empty text fields, then the store's default tax rate.
   */
  private void reset() {
    setQuantityValue(BigDecimal.ONE);
    name = "";
    description = "";
    partNumber = "";
    applyDefaultTaxRate();
  }

  /**
   * A null product leaves all state as it was. Unlike loadFromPart, it keeps the productId that
   * setDate stored.
   */
  private void loadFromProduct(ProductRecord product) {
    if (product != null) {
      name = product.name;
      description = product.description;
      partNumber = product.partNumber;
      pricing = partFactory.calculateForProduct(product);
      applyTaxRateId(product.taxRateId);
    }
  }

  /**
   * Copies the text fields and product id from the part, prices it through the calculator and
   * resolves its tax rate id. A null part leaves every field unchanged.
   */
  private void loadFromPart(Part part) {
    if (part != null) {
      name = part.getName();
      description = part.getDescription();
      partNumber = part.getPartNumber();
      productId = part.getProductId();
      pricing = partFactory.calculateForPart(part);
      applyTaxRateId(part.getTaxRateId());
    }
  }

  /**
   * Stores the keys, then seeds state in this order of precedence: line item id, product id,
   * defaults when the job id is null, and otherwise the part for the job id. For example, lineItem
   * 7 with productId 3 loads line item 7, skips the product lookup, and replaces productId with
   * the stored part's value.
   */
  @Override
  public void setDate(String jobKey, Integer jobId, Integer productId, Integer lineItem) {
    this.jobKey = jobKey;
    this.jobId = jobId;
    this.productId = productId;
    this.lineItemId = lineItem;

    if (lineItem != null) {
      loadFromPart(partsRepository.get().getById(lineItem).getPart());
    } else if (productId != null) {
      loadFromProduct(productsRepository.get().getById(productId));
    } else if (jobId == null) {
      reset();
    } else {
      loadFromPart(taxRatesRepository.get().getPartById(jobId));
    }
  }

  /**
   * Writes the item as a line item only when validation returns no fields. Otherwise the failing
   * fields go to the view and nothing is stored.
   */
  @Override
  public void setCompleted(boolean partsEnabled, WorkDetailsContract view) {
    HashSet<PartField> invalidFields = validate(partsEnabled);
    if (hasErrors(invalidFields)) {
      view.removeItems(invalidFields);
    } else {
      saveLineItem();
      view.saveDraft();
    }
  }

  /**
   * Only reports an analytics event built from the job; no part state changes.
   */
  @Override
  public void removePart(WorkInfo job) {
    analytics.onProgress(
        new AnalyticsEventBuilder().build(job),
        R.string.analytics_add_item_path,
        R.string.analytics_details_add_item_event
    );
  }

  /**
   * Writes with the current lineItemId. When the store returns a different id (for example on a
   * first save, when lineItemId is null), that id is kept and a sync job is queued. An unchanged
   * id queues nothing.
   */
  private void saveLineItem() {
    Part part = buildLineItemPart();
    Integer result = partsRepository.get().updatePart(jobKey, part, lineItemId);
    if (isLineItemChanged(result)) {
      lineItemId = result;
      itemsRepository.get().addJob(new PartSyncJob());
    }
  }

  /**
   * The text is parsed together with the given discount type; unparseable text keeps the old
   * pricing.
   */
  @Override
  public void addPartByName(String markupStr, Part.DiscountType discountType, WorkDetailsContract view) {
    setPriceFromText(markupStr, discountType);
    publishState(view);
  }

  private void setPriceFromText(String value, Part.DiscountType discountType) {
    BigDecimal markupAmount = StringUtils.parseBigDecimal(value);
    if (markupAmount != null) {
      pricing = partFactory.calculateWithDiscount(markupAmount, discountType);
    }
  }

  /**
   * Validates, then inserts a new part carrying the given type. No write happens while any field
   * fails.
   */
  @Override
  public void addPartWithFlag(Part.PartType flag, boolean partsEnabled, WorkDetailsContract view) {
    HashSet<PartField> invalidFields = validate(partsEnabled);
    if (hasErrors(invalidFields)) {
      view.removeItems(invalidFields);
    } else {
      deleteItem(flag);
      view.saveDraft();
    }
  }

  /**
   * Inserts a new part with the given type and the current productId, then queues a sync job.
   * lineItemId is neither used nor updated.
   */
  private void deleteItem(Part.PartType status) {
    Part part = buildPartForDelete(status);
    partsRepository.get().insertPart(jobKey, part);
    itemsRepository.get().addJob(new PartSyncJob());
  }

  /**
   * Validates, then stores through updatePartFlag, passing shouldReset on to the store.
   */
  @Override
  public void addPartFlagged(Part.PartType saveAndAddNew, boolean shouldReset, boolean partsEnabled, WorkDetailsContract view) {
    HashSet<PartField> invalidFields = validate(partsEnabled);
    if (hasErrors(invalidFields)) {
      view.removeItems(invalidFields);
    } else {
      updateItem(saveAndAddNew, shouldReset);
      view.saveDraft();
    }
  }

  /**
   * Builds a part without a product id and stores it. The returned id becomes lineItemId, and a
   * sync job is queued every time.
   */
  private void updateItem(Part.PartType status, boolean resetSelections) {
    Part part = buildNewPart(status);
    this.lineItemId = partsRepository.get().updatePartFlag(jobKey, part, resetSelections);
    itemsRepository.get().addJob(new PartSyncJob());
  }

  private boolean hasErrors(HashSet<PartField> invalidFields) {
    return invalidFields.size() > 0;
  }

  /**
   * Compares by value, so a returned Integer equal to the current id counts as unchanged. result
   * must not be null, since equals is called on it.
   */
  private boolean isLineItemChanged(Integer result) {
    return !result.equals(lineItemId);
  }

  /**
   * Name and value become empty strings rather than null so the view still receives text; only the
   * id becomes null.
   */
  private void clearTaxRate() {
    taxRateName = "";
    taxRateId = null;
    taxRateValue = "";
  }

  private void setSupplierCost(String supplierCostStr) {
    BigDecimal supplierCost = StringUtils.parseBigDecimal(supplierCostStr);
    if (supplierCost != null) {
      pricing = partFactory.calculateForSupplierCost(supplierCost);
    }
  }

  private void setItemPrice(String itemPriceStr) {
    BigDecimal priceExTax = StringUtils.parseBigDecimal(itemPriceStr);
    if (priceExTax != null) {
      pricing = partFactory.calculateForPriceExTax(priceExTax);
    }
  }

  /**
   * Accepts any value. The positive-quantity rule is enforced by loadSupplier and setPrice before
   * they call here.
   */
  private void setQuantityValue(BigDecimal newQty) {
    pricing = partFactory.calculateForQuantity(newQty);
  }

  private void setQuantityFromText(String qtyValueStr) {
    BigDecimal qtyValue = StringUtils.parseBigDecimal(qtyValueStr);
    if (qtyValue != null) {
      setQuantityValue(qtyValue);
    }
  }

  private void setMarkupFromText(String markupStr) {
    BigDecimal markupAmount = StringUtils.parseBigDecimal(markupStr);
    if (markupAmount != null) {
      pricing = partFactory.calculateForMarkupPercent(markupAmount);
    }
  }

  /**
   * New parts carry neither an id nor a product id.
   */
  private Part buildNewPart(Part.PartType status) {
    return buildPart(null, status, null);
  }

  private Part buildPartForDelete(Part.PartType status) {
    return buildPart(null, status, productId);
  }

  /**
   * Each value goes to the builder call it is passed to here, whatever that call's name: id to
   * withQuantity, productId to withMinimumStock, partNumber to withSerialNumber, quantity to
   * withDiscount and taxRateId to withStockLevel. Keep these pairings when editing.
   */
  private Part buildPart(Integer id, Part.PartType status, Integer productId) {
    return new PartBuilder()
        .withQuantity(id)
        .withStatus(status)
        .withMinimumStock(productId)
        .withName(name)
        .withDescription(description)
        .withSerialNumber(partNumber)
        .withDiscount(pricing.quantity)
        .withMinimumPrice(pricing.unitPriceExTax)
        .withListPrice(pricing.unitPriceIncTax)
        .withTaxRate(pricing.unitSupplierCost)
        .withWeight(pricing.markupPerc)
        .withUnitCost(pricing.discountAmount)
        .withCategory(pricing.discountType)
        .withRetailPrice(pricing.discountValue)
        .withStockLevel(taxRateId)
        .getPart();
  }

  /**
   * Line items carry the job id as their id and the type LineItem.
   */
  private Part buildLineItemPart() {
    return buildPart(jobId, Part.PartType.LineItem, productId);
  }

  /**
   * Null counts as not positive, and zero is rejected because the comparison is strict.
   */
  private boolean isPositive(BigDecimal newQty) {
    return newQty != null && BigDecimal.ZERO.compareTo(newQty) < 0;
  }

  /**
   * With a default rate, this sets the rate fields and recalculates pricing for that rate's id.
   * With none, it clears the fields and keeps the quantity-one pricing from reset.
   */
  private void applyDefaultTaxRate() {
    TaxRate taxRate = taxRateStore.getDefaultTaxRate();
    if (taxRate == null) {
      clearTaxRate();
    } else {
      applyTaxRate(taxRate);
      setDiscountId(taxRate.getId());
    }
  }

  /**
   * A null id and an id the store does not know both end in clearTaxRate.
   */
  private void applyTaxRateId(Integer taxRateId) {
    TaxRate taxRate = taxRateId != null ? taxRateStore.getTaxRateById(taxRateId) : null;
    if (taxRate != null) {
      applyTaxRate(taxRate);
    } else {
      clearTaxRate();
    }
  }

  private void applyTaxRate(TaxRate taxRate) {
    this.taxRateName = taxRate.getName();
    this.taxRateId = taxRate.getId();
    // The rate passes through double and then BigDecimal.valueOf, which uses the double's shortest
    // decimal string, so 0.1 is formatted as 0.1 rather than its long binary expansion.
    this.taxRateValue = StringUtils.formatNumber(BigDecimal.valueOf(taxRate.getRate().doubleValue()));
  }

  /**
   * Sends the whole editable state in one call, so the view receives every field together after
   * each change.
   */
  private void publishState(WorkDetailsContract view) {
    view.saveWorkDetails(name, description, partNumber, taxRateName, taxRateValue, taxRateId, pricing);
  }
}
