package jobdetails.view;

import app.jobstatus.PartItem;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A view capable of displaying the cost and list of parts.
 */
public interface SignatureView {

    /**
     * Add part signatures to the view
     *
     * @param parts a list of parts
     * @param comment closing remarks
     */
    void addSignatures(ArrayList<PartItem> parts, String comment);

    /**
     * Set the job cost in the view
     *
     * @param cost the job cost
     */
    void setCost(BigDecimal cost);
}
