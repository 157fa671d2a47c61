/*
 * Generic factory that makes a T for an algorithm name and a security Provider, failing on an
 * unknown algorithm or padding.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory<T> {
    public T create(String alog, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException;
}
