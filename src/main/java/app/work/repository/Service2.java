package app.work.repository;

import com.briratro.work.data.record.PaymentTypeRecord;

/**
 * The payment types fetched from the server.
 */
public interface Service2 {

    void deleteAll();

    void insert(PaymentTypeRecord record);
}
