/*
 * Maps `Part` objects to and from rows of the `Part` SQLite table through DBFlow's ModelAdapter
 * contract. Static property objects name each of the fifteen columns. The BigDecimal ones reach
 * this adapter's converter only when asked, through a callback, because static fields exist before
 * any adapter instance does. Every bind method fills placeholders in the order of the column lists
 * in the INSERT and UPDATE strings, and loadFromCursor reads a row back by column name. The `id`
 * column is the single key that exists, update and delete match on. Enums are stored by constant
 * name and decimals as converter-produced TEXT.
 */
package com.briratro.work.data.model.details;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;
import query.field.d_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

import java.math.BigDecimal;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class PartAdapter extends ModelAdapter<Part> {
  /**
   * The enum column is written as `PartType.name()` and read back with `valueOf`, so renaming a
   * constant leaves rows stored under the old name loading as null.
   */
  public static final d_2<String, Part.PartType> typeProperty =
      new d_2<String, Part.PartType>((Class<?>)Part.class, "type");

  public static final b_2<Integer> idProperty = new b_2<Integer>((Class<?>)Part.class, "id");

  public static final b_2<Integer> productIdProperty = new b_2<Integer>((Class<?>)Part.class, "productId");

  public static final b_2<String> nameProperty = new b_2<String>((Class<?>)Part.class, "name");

  public static final b_2<String> descriptionProperty = new b_2<String>((Class<?>)Part.class, "description");

  /**
   * The callback casts the result of `FlowManager.f` for the model class to PartAdapter and
   * returns its instance converter. Static initialisation runs before the constructor sets
   * `converter`, so the lookup must wait until the callback runs. If anything other than a
   * PartAdapter comes back, the cast throws ClassCastException. The other six BigDecimal
   * properties repeat this pattern.
   */
  public static final c_2<String, BigDecimal> quantityProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "quantity", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final b_2<String> partNumberProperty = new b_2<String>((Class<?>)Part.class, "partNumber");

  public static final c_2<String, BigDecimal> priceWithDiscountExTaxProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "priceWithDiscountExTax", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final c_2<String, BigDecimal> priceWithDiscountAndTaxProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "priceWithDiscountAndTax", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final c_2<String, BigDecimal> supplierCostProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "supplierCost", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final c_2<String, BigDecimal> marginPercentageProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "marginPercentage", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final c_2<String, BigDecimal> discountAmountProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "discountAmount", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final d_2<String, Part.DiscountType> discountTypeProperty =
      new d_2<String, Part.DiscountType>((Class<?>)Part.class, "discountType");

  public static final c_2<String, BigDecimal> discountValueProperty =
      new c_2<String, BigDecimal>((Class<?>)Part.class, "discountValue", true,
      new c_2.a_2() {
    @Override
    public yb.g_2 getTypeConverter(Class<?> modelClass) {
      return getConverter((PartAdapter)FlowManager.f(modelClass));
    }
  });

  public static final b_2<Integer> taxRateIdProperty = new b_2<Integer>((Class<?>)Part.class, "taxRateId");

  /**
   * Its order matches the column lists in getCompiledStatementQuery, getUpdateStatementQuery and
   * getCreationQuery. Adding a column means changing this array, getProperty, all three bind
   * methods, loadFromCursor and every SQL string together.
   */
  public static final a_2[] allColumnProperties = new a_2[] {typeProperty,idProperty,productIdProperty,nameProperty,descriptionProperty,quantityProperty,partNumberProperty,priceWithDiscountExTaxProperty,priceWithDiscountAndTaxProperty,supplierCostProperty,marginPercentageProperty,discountAmountProperty,discountTypeProperty,discountValueProperty,taxRateIdProperty};

  /**
   * Shared by all seven BigDecimal columns for both writing and reading. It is final and set once
   * in the constructor.
   */
  private final BigDecimalDBFlowConverter converter;

  public PartAdapter(DatabaseHolder holder, DatabaseDefinition database) {
    super(database);
    // The holder's BigDecimal converter is cast to BigDecimalDBFlowConverter. If the holder has
    // registered some other converter class, construction throws ClassCastException.
    converter = (BigDecimalDBFlowConverter)holder.getTypeConverterForClass(BigDecimal.class);
  }

  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement, Part model, int start) {
    // `type` is read straight from the field, while every other value goes through a getter.
    com.briratro.work.data.model.details.Part.PartType typeLocal = model.type;
    sqLiteStatement.h(start + 1, typeLocal != null ? typeLocal.name() : null);
    sqLiteStatement.i(start + 2, model.getId());
    sqLiteStatement.i(start + 3, model.getProductId());
    sqLiteStatement.h(start + 4, model.getName());
    sqLiteStatement.h(start + 5, model.getDescription());
    // The converter is only called on non-null values; a null decimal binds null directly, so the
    // write path never hands null to `getDBValue`.
    java.lang.String quantityLocal = model.getQuantity() != null ? converter.getDBValue(model.getQuantity()) : null;
    sqLiteStatement.h(start + 6, quantityLocal);
    sqLiteStatement.h(start + 7, model.getPartNumber());
    java.lang.String priceWithDiscountExTaxLocal = model.getPriceWithDiscountExTax() != null ? converter.getDBValue(model.getPriceWithDiscountExTax()) : null;
    sqLiteStatement.h(start + 8, priceWithDiscountExTaxLocal);
    java.lang.String priceWithDiscountAndTaxLocal = model.getPriceWithDiscountAndTax() != null ? converter.getDBValue(model.getPriceWithDiscountAndTax()) : null;
    sqLiteStatement.h(start + 9, priceWithDiscountAndTaxLocal);
    java.lang.String supplierCostLocal = model.getSupplierCost() != null ? converter.getDBValue(model.getSupplierCost()) : null;
    sqLiteStatement.h(start + 10, supplierCostLocal);
    java.lang.String marginPercentageLocal = model.getMarginPercentage() != null ? converter.getDBValue(model.getMarginPercentage()) : null;
    sqLiteStatement.h(start + 11, marginPercentageLocal);
    java.lang.String discountAmountLocal = model.getDiscountAmount() != null ? converter.getDBValue(model.getDiscountAmount()) : null;
    sqLiteStatement.h(start + 12, discountAmountLocal);
    com.briratro.work.data.model.details.Part.DiscountType discountTypeLocal = model.getDiscountType();
    sqLiteStatement.h(start + 13, discountTypeLocal != null ? discountTypeLocal.name() : null);
    java.lang.String discountValueLocal = model.getDiscountValue() != null ? converter.getDBValue(model.getDiscountValue()) : null;
    sqLiteStatement.h(start + 14, discountValueLocal);
    sqLiteStatement.i(start + 15, model.getTaxRateId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Part model) {
    com.briratro.work.data.model.details.Part.PartType typeLocal = model.type;
    values.put("`type`", typeLocal != null ? typeLocal.name() : null);
    values.put("`id`", model.getId());
    values.put("`productId`", model.getProductId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    java.lang.String quantityLocal = model.getQuantity() != null ? converter.getDBValue(model.getQuantity()) : null;
    values.put("`quantity`", quantityLocal);
    values.put("`partNumber`", model.getPartNumber());
    java.lang.String priceWithDiscountExTaxLocal = model.getPriceWithDiscountExTax() != null ? converter.getDBValue(model.getPriceWithDiscountExTax()) : null;
    values.put("`priceWithDiscountExTax`", priceWithDiscountExTaxLocal);
    java.lang.String priceWithDiscountAndTaxLocal = model.getPriceWithDiscountAndTax() != null ? converter.getDBValue(model.getPriceWithDiscountAndTax()) : null;
    values.put("`priceWithDiscountAndTax`", priceWithDiscountAndTaxLocal);
    java.lang.String supplierCostLocal = model.getSupplierCost() != null ? converter.getDBValue(model.getSupplierCost()) : null;
    values.put("`supplierCost`", supplierCostLocal);
    java.lang.String marginPercentageLocal = model.getMarginPercentage() != null ? converter.getDBValue(model.getMarginPercentage()) : null;
    values.put("`marginPercentage`", marginPercentageLocal);
    java.lang.String discountAmountLocal = model.getDiscountAmount() != null ? converter.getDBValue(model.getDiscountAmount()) : null;
    values.put("`discountAmount`", discountAmountLocal);
    com.briratro.work.data.model.details.Part.DiscountType discountTypeLocal = model.getDiscountType();
    values.put("`discountType`", discountTypeLocal != null ? discountTypeLocal.name() : null);
    java.lang.String discountValueLocal = model.getDiscountValue() != null ? converter.getDBValue(model.getDiscountValue()) : null;
    values.put("`discountValue`", discountValueLocal);
    values.put("`taxRateId`", model.getTaxRateId());
  }

  @Override
  public final void bindToUpdateStatement(g_2 sqLiteStatement, Part model) {
    com.briratro.work.data.model.details.Part.PartType typeLocal = model.type;
    sqLiteStatement.h(1, typeLocal != null ? typeLocal.name() : null);
    sqLiteStatement.i(2, model.getId());
    sqLiteStatement.i(3, model.getProductId());
    sqLiteStatement.h(4, model.getName());
    sqLiteStatement.h(5, model.getDescription());
    java.lang.String quantityLocal = model.getQuantity() != null ? converter.getDBValue(model.getQuantity()) : null;
    sqLiteStatement.h(6, quantityLocal);
    sqLiteStatement.h(7, model.getPartNumber());
    java.lang.String priceWithDiscountExTaxLocal = model.getPriceWithDiscountExTax() != null ? converter.getDBValue(model.getPriceWithDiscountExTax()) : null;
    sqLiteStatement.h(8, priceWithDiscountExTaxLocal);
    java.lang.String priceWithDiscountAndTaxLocal = model.getPriceWithDiscountAndTax() != null ? converter.getDBValue(model.getPriceWithDiscountAndTax()) : null;
    sqLiteStatement.h(9, priceWithDiscountAndTaxLocal);
    java.lang.String supplierCostLocal = model.getSupplierCost() != null ? converter.getDBValue(model.getSupplierCost()) : null;
    sqLiteStatement.h(10, supplierCostLocal);
    java.lang.String marginPercentageLocal = model.getMarginPercentage() != null ? converter.getDBValue(model.getMarginPercentage()) : null;
    sqLiteStatement.h(11, marginPercentageLocal);
    java.lang.String discountAmountLocal = model.getDiscountAmount() != null ? converter.getDBValue(model.getDiscountAmount()) : null;
    sqLiteStatement.h(12, discountAmountLocal);
    com.briratro.work.data.model.details.Part.DiscountType discountTypeLocal = model.getDiscountType();
    sqLiteStatement.h(13, discountTypeLocal != null ? discountTypeLocal.name() : null);
    java.lang.String discountValueLocal = model.getDiscountValue() != null ? converter.getDBValue(model.getDiscountValue()) : null;
    sqLiteStatement.h(14, discountValueLocal);
    sqLiteStatement.i(15, model.getTaxRateId());
    // Slot 16 fills `WHERE id=?`, so the row is matched by the model's current id. Because `id` is
    // also in the SET list, it is rewritten with that same value.
    sqLiteStatement.i(16, model.getId());
  }

  @Override
  public final boolean exists(Part model, i_2 database) {
    return SQLite.d().d(Part.class).y(getPrimaryConditionClause(model)).j(database);
  }

  @Override
  public final m_2 getPrimaryConditionClause(Part model) {
    m_2 clause = m_2.s();
    clause.q(idProperty.d(model.getId()));
    return clause;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch(columnName) {
      case "`type`": {
        return typeProperty;
      }
      case "`id`": {
        return idProperty;
      }
      case "`productId`": {
        return productIdProperty;
      }
      case "`name`": {
        return nameProperty;
      }
      case "`description`": {
        return descriptionProperty;
      }
      case "`quantity`": {
        return quantityProperty;
      }
      case "`partNumber`": {
        return partNumberProperty;
      }
      case "`priceWithDiscountExTax`": {
        return priceWithDiscountExTaxProperty;
      }
      case "`priceWithDiscountAndTax`": {
        return priceWithDiscountAndTaxProperty;
      }
      case "`supplierCost`": {
        return supplierCostProperty;
      }
      case "`marginPercentage`": {
        return marginPercentageProperty;
      }
      case "`discountAmount`": {
        return discountAmountProperty;
      }
      case "`discountType`": {
        return discountTypeProperty;
      }
      case "`discountValue`": {
        return discountValueProperty;
      }
      case "`taxRateId`": {
        return taxRateIdProperty;
      }
      default: {
        // Any name that is not one of the fifteen columns of this table ends here, including a
        // column name from another table's adapter.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Part model) {
    int indextype = cursor.getColumnIndex("type");
    // The isNull guard also keeps `valueOf` from being handed a null, which would throw
    // NullPointerException rather than the caught exception.
    if(indextype != -1 && !cursor.isNull(indextype)) {
      try {
        model.type = Part.PartType.valueOf(cursor.getString(indextype));
      } catch (IllegalArgumentException e) {
        model.type = null;
      }
    } else  {
      model.type = null;
    }
    model.setId(cursor.d0("id", null));
    model.setProductId(cursor.d0("productId", null));
    model.setName(cursor.k0("name"));
    model.setDescription(cursor.k0("description"));
    int indexquantity = cursor.getColumnIndex("quantity");
    if(indexquantity != -1 && !cursor.isNull(indexquantity)) {
      model.setQuantity(converter.getModelValue(cursor.getString(indexquantity)));
    } else  {
      // Unlike the write path, the converter is called with null here. What an empty decimal
      // column loads as depends on how `getModelValue` treats null.
      model.setQuantity(converter.getModelValue(null));
    }
    model.setPartNumber(cursor.k0("partNumber"));
    int indexpriceWithDiscountExTax = cursor.getColumnIndex("priceWithDiscountExTax");
    if(indexpriceWithDiscountExTax != -1 && !cursor.isNull(indexpriceWithDiscountExTax)) {
      model.setPriceWithDiscountExTax(converter.getModelValue(cursor.getString(indexpriceWithDiscountExTax)));
    } else  {
      model.setPriceWithDiscountExTax(converter.getModelValue(null));
    }
    int indexpriceWithDiscountAndTax = cursor.getColumnIndex("priceWithDiscountAndTax");
    if(indexpriceWithDiscountAndTax != -1 && !cursor.isNull(indexpriceWithDiscountAndTax)) {
      model.setPriceWithDiscountAndTax(converter.getModelValue(cursor.getString(indexpriceWithDiscountAndTax)));
    } else  {
      model.setPriceWithDiscountAndTax(converter.getModelValue(null));
    }
    int indexsupplierCost = cursor.getColumnIndex("supplierCost");
    if(indexsupplierCost != -1 && !cursor.isNull(indexsupplierCost)) {
      model.setSupplierCost(converter.getModelValue(cursor.getString(indexsupplierCost)));
    } else  {
      model.setSupplierCost(converter.getModelValue(null));
    }
    int indexmarginPercentage = cursor.getColumnIndex("marginPercentage");
    if(indexmarginPercentage != -1 && !cursor.isNull(indexmarginPercentage)) {
      model.setMarginPercentage(converter.getModelValue(cursor.getString(indexmarginPercentage)));
    } else  {
      model.setMarginPercentage(converter.getModelValue(null));
    }
    int indexdiscountAmount = cursor.getColumnIndex("discountAmount");
    if(indexdiscountAmount != -1 && !cursor.isNull(indexdiscountAmount)) {
      model.setDiscountAmount(converter.getModelValue(cursor.getString(indexdiscountAmount)));
    } else  {
      model.setDiscountAmount(converter.getModelValue(null));
    }
    int indexdiscountType = cursor.getColumnIndex("discountType");
    if(indexdiscountType != -1 && !cursor.isNull(indexdiscountType)) {
      try {
        model.setDiscountType(Part.DiscountType.valueOf(cursor.getString(indexdiscountType)));
      } catch (IllegalArgumentException e) {
        model.setDiscountType(null);
      }
    } else  {
      model.setDiscountType(null);
    }
    int indexdiscountValue = cursor.getColumnIndex("discountValue");
    if(indexdiscountValue != -1 && !cursor.isNull(indexdiscountValue)) {
      model.setDiscountValue(converter.getModelValue(cursor.getString(indexdiscountValue)));
    } else  {
      model.setDiscountValue(converter.getModelValue(null));
    }
    model.setTaxRateId(cursor.d0("taxRateId", null));
  }

  // Gives the static converted-property getters access to this adapter's BigDecimal converter.
  static BigDecimalDBFlowConverter getConverter(PartAdapter adapter) {
    return adapter.converter;
  }

  @Override
  public final void bindToDeleteStatement(g_2 sqLiteStatement, Part model) {
    sqLiteStatement.i(1, model.getId());
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Part`(`type`,`id`,`productId`,`name`,`description`,`quantity`,`partNumber`,`priceWithDiscountExTax`,`priceWithDiscountAndTax`,`supplierCost`,`marginPercentage`,`discountAmount`,`discountType`,`discountValue`,`taxRateId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Part`(`type` TEXT, `id` INTEGER, `productId` INTEGER, `name` TEXT, `description` TEXT, `quantity` TEXT, `partNumber` TEXT, `priceWithDiscountExTax` TEXT, `priceWithDiscountAndTax` TEXT, `supplierCost` TEXT, `marginPercentage` TEXT, `discountAmount` TEXT, `discountType` TEXT, `discountValue` TEXT, `taxRateId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Part` WHERE `id`=?";
  }

  @Override
  public final Class<Part> getModelClass() {
    return Part.class;
  }

  @Override
  public final String getTableName() {
    return "`Part`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // This has sixteen placeholders: fifteen for SET in column order, plus the trailing `id` in
    // WHERE that bindToUpdateStatement puts in slot 16.
    return "UPDATE `Part` SET `type`=?,`id`=?,`productId`=?,`name`=?,`description`=?,`quantity`=?,`partNumber`=?,`priceWithDiscountExTax`=?,`priceWithDiscountAndTax`=?,`supplierCost`=?,`marginPercentage`=?,`discountAmount`=?,`discountType`=?,`discountValue`=?,`taxRateId`=? WHERE `id`=?";
  }

  @Override
  public final Part newInstance() {
    // Returns an empty Part whose fields loadFromCursor can then set.
    return new Part();
  }
}
