/*
 * Each setter returns the builder, so image URI, controller and caller context can be chained
 * before getController.
 */
package app.drawee;

import android.net.Uri;

public interface DraweeControllerBuilder {

    DraweeControllerBuilder setImageUri(Uri imageUrl);

    DraweeControllerBuilder setController(DraweeController controller);

    DraweeController getController();

    DraweeControllerBuilder setCallerContext(Object callerContext);
}
