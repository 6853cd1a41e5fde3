package com.brinetia.medbrief.drawer.network;

import retrofit2.Response;

/**
 * Thrown when a request fails. It keeps the Retrofit response so callers can read the HTTP status;
 * the response is null when the request never got one (e.g. execute() threw).
 */
public class RemoteException extends Exception {

    private final Response<?> response;

    public RemoteException(Response<?> response) {
        super(response == null ? "Request failed without a response"
                : "HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public Response<?> getResponse() {
        return response;
    }
}
