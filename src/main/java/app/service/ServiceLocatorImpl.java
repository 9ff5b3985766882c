package app.service;

/**
 * The implementation ServiceLocator creates reflectively; it needs a public no-argument
 * constructor.
 */
public class ServiceLocatorImpl extends ServiceLocator {
}
