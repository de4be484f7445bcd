package messagebox;

import app.messagebox.api.MessageBoxApi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class MessageBoxApiModule implements Factory {
    public static MessageBoxApi provideMessageBoxApi(MessageBoxApiProvider messageBoxApiProvider, Retrofit apiClient) {
        // Delegates to the provider instance; the result still passes Preconditions.checkNotNull
        // before it is handed out.
        return (MessageBoxApi) Preconditions.checkNotNull(messageBoxApiProvider.createMessageBoxApi(apiClient));
    }
}
