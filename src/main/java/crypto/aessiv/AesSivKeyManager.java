/*
 * Manages Tink AES-SIV keys for deterministic AEAD: it creates keys from a format, parses and
 * validates them, and turns a valid key into an AesSiv primitive. Keys are created through the key
 * factory. Its format check and the key check both demand 64 key bytes, and the keys it builds
 * carry version 0, the only version validateKey accepts. The AES256_SIV template names the one
 * predefined format.
 */
package crypto.aessiv;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class AesSivKeyManager extends KeyTypeManager {

  public AesSivKeyManager() {
    super(AesSivKey.class, new PrimitiveFactory(DeterministicAead.class) {
          @Override
          public Object getPrimitive(MessageLite keyMessage)
              throws GeneralSecurityException {
            AesSivKey key = (AesSivKey) keyMessage;
            // The primitive gets a copy of the raw key bytes taken out of the ByteString.
            return new AesSiv(key.getKeyValue().toByteArray());
          }
        });
  }

  /** The key version createKey writes and validateKey accepts. */
  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public String getKeyType() {
    // Type URL that names the keys this manager handles.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    // Parsed with the empty extension registry, so no protobuf extensions are read.
    return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public void validateKey(MessageLite keyMessage) throws GeneralSecurityException {
    AesSivKey key = (AesSivKey) keyMessage;
    // With a maximum of 0, only version-0 keys pass; a key with a higher version number is
    // rejected.
    Validators.validateVersion(key.getVersion(), 0);
    // A key of, say, 32 bytes fails here even though it parsed, so the size rule holds for keys
    // from any source, not only from createKey.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          "invalid key size: "
              + key.getKeyValue().size()
              + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyTypeManager.KeyFactory(AesSivKeyFormat.class) {
          @Override
          public MessageLite createKey(MessageLite formatMessage) {
            AesSivKeyFormat format = (AesSivKeyFormat) formatMessage;
            AesSivKey.Builder keyBuilder = AesSivKey.newBuilder();
            // createKey does not check the size itself and relies on the format having passed
            // validateKeyFormat; a 32-byte format would yield a 32-byte key that validateKey later
            // rejects.
            byte[] keyValue = Random.randBytes(format.getKeySize());
            // Copies the whole array, from offset 0 for its full length.
            ByteString keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
            keyBuilder.setKeyValue(keyBytes);
            // Version 0 matches getVersion, so new keys pass validateKey.
            keyBuilder.setVersion(0);
            return keyBuilder.build();
          }

          @Override
          public MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
            return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
          }

          @Override
          public void validateKeyFormat(MessageLite formatMessage) throws InvalidAlgorithmParameterException {
            AesSivKeyFormat format = (AesSivKeyFormat) formatMessage;
            // Same 64-byte rule as validateKey, so any format accepted here produces keys that
            // also pass the key check.
            if (format.getKeySize() != 64) {
              throw new InvalidAlgorithmParameterException(
                  "invalid key size: "
                      + format.getKeySize()
                      + ". Valid keys must have 64 bytes.");
            }
          }

          /**
           * The named template the encrypted preferences ask for (KeyTemplates.get): a 64-byte key
           * whose ciphertexts carry the key's 5-byte prefix.
           */
          @Override
          public Map<String, KeyTypeManager.KeyFactory.KeyFormat<AesSivKeyFormat>> keyFormats() {
            Map<String, KeyTypeManager.KeyFactory.KeyFormat<AesSivKeyFormat>> formats = new HashMap<>();
            // A new map is built on each call; the format fixes 64 key bytes and TINK output
            // prefixes.
            formats.put("AES256_SIV", new KeyTypeManager.KeyFactory.KeyFormat<>(
                AesSivKeyFormat.newBuilder().setKeySize(64).build(), KeyTemplate.OutputPrefixType.TINK));
            return formats;
          }
        };
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    // Marks the key bytes as secret symmetric material.
    return KeyData.KeyMaterialType.SYMMETRIC;
  }
}
