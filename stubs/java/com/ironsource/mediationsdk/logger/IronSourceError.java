// Stand-in for IronSource's IronSourceError: a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    final int code;
    final String message;

    public IronSourceError(int code, String message) { this.code = code; this.message = message; }

    @Override
    public String toString() { return "errorCode:" + code + ", errorMessage:" + message; }
}
