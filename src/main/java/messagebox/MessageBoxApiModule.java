package messagebox;

import app.messagebox.api.MessageBoxApi;

import factory.ApiFactory;

import locator.ServiceLocator;

import network.ApiClient;

public abstract class MessageBoxApiModule implements ApiFactory {
    public static MessageBoxApi provideMessageBoxApi(MessageBoxApiProvider messageBoxApiProvider, ApiClient apiClient) {
        // Delegates to the provider instance; the result still passes ServiceLocator.checkNotNull
        // before it is handed out.
        return (MessageBoxApi) ServiceLocator.checkNotNull(messageBoxApiProvider.createMessageBoxApi(apiClient));
    }
}
