package app.integrity;

import android.content.Context;

import factory.ContextWrapperFactory;
import playcore.IntegrityServiceSupplier;
import playcore.ServiceDecorator;
import providers.IntegrityLogTagProvider;
import app.smsretriever.SmsRetrieverCall;

public final class IntegrityClientFactory {
    // Supplier chain; each step is wrapped in a ServiceDecorator unless it already is one.
    public final IntegrityServiceSupplier client;

    public IntegrityClientFactory(final Context context) {
        ContextWrapperFactory contextFactory = new ContextWrapperFactory(context);
        IntegrityServiceSupplier baseClient = IntegrityLogTagProvider.supplier;
        // Only non-decorators are wrapped, so each stage sits under exactly one ServiceDecorator.
        IntegrityServiceSupplier decoratedBaseClient = !(baseClient instanceof ServiceDecorator) ? new ServiceDecorator(baseClient) : baseClient;
        IntegrityServiceSupplier authenticatedRequestsClient = new IntegrityTokenManagerSupplier(contextFactory, decoratedBaseClient);
        IntegrityServiceSupplier decoratedAuthenticatedClient = !(authenticatedRequestsClient instanceof ServiceDecorator) ? new ServiceDecorator(authenticatedRequestsClient) : authenticatedRequestsClient;
        // Each stage receives the decorated previous stage, giving the order base, manager, then
        // SmsRetrieverCall.
        IntegrityServiceSupplier smsRetrieverClient = new SmsRetrieverCall(decoratedAuthenticatedClient);
        // client is the outermost stage, always a ServiceDecorator.
        this.client = !(smsRetrieverClient instanceof ServiceDecorator) ? new ServiceDecorator(smsRetrieverClient) : smsRetrieverClient;
    }

}
