package scope;

/**
 * What a view model component is built from; the keyed view model factory receives one.
 */
public interface ComponentScope {
}
