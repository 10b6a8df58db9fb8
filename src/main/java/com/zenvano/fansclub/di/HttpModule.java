package com.zenvano.fansclub.di;

/**
 * The HTTP stack's module. ApiClient opens its own connections, so there is nothing to provide
 * beyond what NetworkModule does.
 */
public class HttpModule {
}
