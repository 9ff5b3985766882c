package app.work.repository;

import com.briratro.work.data.record.PaymentTypeRecord;

import java.util.List;

/**
 * The payment types fetched from the server.
 */
public interface Service2 {

    void deleteAll();

    void insert(PaymentTypeRecord record);

    List<PaymentTypeRecord> getAll();
}
