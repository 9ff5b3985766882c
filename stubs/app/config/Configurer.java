// Stand-in: alias of com.google.firebase.encoders.ObjectEncoder (firebase-encoders); the code calls none of its members.
package app.config;

public interface Configurer<T> {
}
