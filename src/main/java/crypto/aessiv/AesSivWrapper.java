/*
 * Turns a Tink PrimitiveSet of deterministic AEADs into one DeterministicAead. Encryption always
 * uses the primary entry and puts its identifier in front of the ciphertext. Decryption first
 * tries entries whose 5-byte prefix matches the ciphertext, then every raw entry on the whole
 * ciphertext, and fails only when none succeeds.
 */
package crypto.aessiv;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.subtle.Bytes;

public class AesSivWrapper implements PrimitiveWrapper {

  public static final Logger logger = Logger.getLogger(AesSivWrapper.class.getName());

  public static class WrappedAead implements DeterministicAead {
    public PrimitiveSet<DeterministicAead> primitives;

    public WrappedAead(PrimitiveSet<DeterministicAead> primitives) {
      this.primitives = primitives;
    }

    @Override
    public byte[] encryptDeterministically(final byte[] plaintext, final byte[] associatedData)
        throws GeneralSecurityException {
      byte[] ciphertext =
          primitives.getPrimary().getPrimitive().encryptDeterministically(plaintext, associatedData);
      // The identifier is the primary key's output prefix, empty for a raw key, so raw output has
      // no prefix.
      return Bytes.concat(primitives.getPrimary().getIdentifier(), ciphertext);
    }

    @Override
    public byte[] decryptDeterministically(final byte[] ciphertext, final byte[] associatedData)
        throws GeneralSecurityException {

      // The first 5 bytes are the key prefix: keys matching it are tried first, then the raw keys.
      if (ciphertext.length > 5) {
        // For a 20-byte ciphertext, bytes 0 to 4 pick the keys and bytes 5 to 19 are handed to
        // them; a 5-byte input skips this block and goes straight to the raw keys.
        byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
        byte[] ciphertextNoPrefix =
            Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
        // Several keys can share a prefix, so a failure is logged and the next candidate is tried.
        for (PrimitiveSet.Entry<DeterministicAead> entry : primitives.getPrimitive(prefix)) {
          try {
            return entry.getPrimitive().decryptDeterministically(ciphertextNoPrefix, associatedData);
          } catch (GeneralSecurityException e) {
            logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
          }
        }
      }
      for (PrimitiveSet.Entry<DeterministicAead> entry : primitives.getRawPrimitives()) {
        try {
          // Raw keys get the full ciphertext, prefix bytes included, since encryption under a raw
          // key adds none.
          return entry.getPrimitive().decryptDeterministically(ciphertext, associatedData);
        } catch (GeneralSecurityException ignored) {
        }
      }
      // The individual errors are not attached to this exception.
      throw new GeneralSecurityException("decryption failed");
    }
  }

  public AesSivWrapper() {
  }

  @Override
  public Class<DeterministicAead> getPrimitiveClass() {
    return DeterministicAead.class;
  }

  @Override
  public Class<DeterministicAead> getInputPrimitiveClass() {
    return DeterministicAead.class;
  }

  @Override
  public Object wrap(final PrimitiveSet primitives) {
    return new WrappedAead(primitives);
  }
}
