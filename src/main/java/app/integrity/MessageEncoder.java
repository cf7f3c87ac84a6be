package app.integrity;

import playcore.IntegrityServiceSupplier;
import playcore.LogTag;

public final class MessageEncoder implements IntegrityServiceSupplier {

    public MessageEncoder(){}

    @Override
    public Object get() {
        return new LogTag("IntegrityService");
    }
}
