package com.application.common.network;

public class RestClient<T> {
}
