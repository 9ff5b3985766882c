/*
 * Callbacks for the actions on one document row, each given that row's adapter position.
 */
package app.details.documents;

interface DocumentActionListener {
    void onCancel(int adapterPosition);

    void onDownload(int adapterPosition);

    void onOpen(int adapterPosition);
}
