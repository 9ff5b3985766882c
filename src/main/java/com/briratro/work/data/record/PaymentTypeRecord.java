package com.briratro.work.data.record;

import com.briratro.work.data.model.PaymentType;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A payment type the user can pick when entering a payment: the server's id and the name shown.
 */
public class PaymentTypeRecord extends BaseModel {

    private Long id;

    private String name;

    public PaymentTypeRecord() {
    }

    public PaymentTypeRecord(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The type's description becomes the record's name.
     */
    public static PaymentTypeRecord createFrom(PaymentType paymentType) {
        return new PaymentTypeRecord(paymentType.getId(), paymentType.getDescription());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
