// Stand-in: alias of com.google.firebase.Firebase (firebase-common-ktx), the receiver of the KTX extension properties.
package app.firebase;

public final class Crashlytics {

    private Crashlytics() {
    }
}
