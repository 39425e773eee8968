/*
 * Holds no state or methods; only its type parameter carries meaning.
 */
package app.api;

/**
 * Stands for a service API and the type of options it takes.
 */
public final class ServiceApi<O extends ServiceApi.Options> {

    public interface Options {
        interface NoOptions extends Options {
        }
    }
}
