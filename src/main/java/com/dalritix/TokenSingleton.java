/*
 * Hands out a new Token on every get() call. A single TokenSingleton is created lazily to build
 * them, because Token is an inner class with a private constructor.
 */
package com.dalritix;

public class TokenSingleton {

    private static TokenSingleton instance;

    private TokenSingleton() {
    }

    private Token createToken() {
        return new Token();
    }

    public static Token get() {
        if (instance == null) instance = new TokenSingleton();
        // Every call creates a separate Token, so tokens are never shared between calls.
        return instance.createToken();
    }

    public class Token {

        private Token() {
        }

    }

}
