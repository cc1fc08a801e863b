package viewmodel;

/**
 * Implemented by the activity component, which supplies the keyed view model factory's inputs.
 */
public interface FactoryInputsEntry {
    /**
     * Returns the keys and the scope together, as KeyedViewModelFactory takes them.
     */
    FactoryInputs viewModelFactory();
}
