package sdk;

/**
 * A component that receives its configuration from a ComponentFactory.
 */
public interface FactoryComponent {

    void init(ComponentFactory configuration, ComponentFactory.InitArgs args);
}
