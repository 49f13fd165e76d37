package crypto.aessiv;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ciphers.AesSiv;
import ciphers.RandomBytes;
import ciphers.Validators;

import keyproto.AesSivKey;
import keyproto.AesSivKeyFormat;
import keyproto.KeyData;

import primitive.DeterministicAead;
import primitive.KeyTypeManager;

import protolite.ExtensionRegistry;
import protolite.GeneratedMessage;
import protolite.ProtoBytes;
import protolite.ProtoMessage;

/**
 * Key manager for AesSivKey protos. Both validateKey and validateKeyFormat accept only a 64-byte
 * key size.
 */
public final class AesSivKeyManager extends KeyTypeManager {

  public AesSivKeyManager() {
    super(AesSivKey.class, new KeyTypeManager.PrimitiveFactory(DeterministicAead.class) {
          @Override
          public Object getPrimitive(Object keyMessage)
              throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
                  BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            AesSivKey key = (AesSivKey) keyMessage;
            // The primitive is built directly from the proto's raw key bytes. This line does not
            // check the key size itself.
            return new AesSiv(key.getKeyValue().toByteArray());
          }
        });
  }

  @Override
  public String getKeyType() {
    // This string is what getKeyType reports as the key type. Changing it changes which key type
    // this manager answers for.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public ProtoMessage parseKey(ProtoBytes byteString) {
    return AesSivKey.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public void validateKey(ProtoMessage keyMessage) throws GeneralSecurityException {
    AesSivKey key = (AesSivKey) keyMessage;
    // The version is checked against 0, which is the version createKey writes.
    Validators.validateVersion(key.getVersion(), 0);
    // This size check matches the one in validateKeyFormat. Keep the two in step, or generated
    // keys will fail validation.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          "invalid key size: "
              + key.getKeyValue().size()
              + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> getKeyFactory() {
    return new KeyTypeManager.KeyFactory(AesSivKeyFormat.class) {
          @Override
          public Object createKey(ProtoMessage formatMessage) {
            AesSivKeyFormat format = (AesSivKeyFormat) formatMessage;
            GeneratedMessage.Builder keyBuilder = AesSivKey.newBuilder();
            // createKey does not check the size itself. A format with a size other than 64 still
            // produces a key, and validateKey then rejects it.
            byte[] keyValue = RandomBytes.generate(format.getKeySize());
            ProtoBytes keyBytes = ProtoBytes.copyFrom(keyValue, 0, keyValue.length);
            // Each direct write to keyBuilder.instance is preceded by copyOnWrite. Keep that
            // pairing if more fields are set here.
            keyBuilder.copyOnWrite();
            AesSivKey.setKeyValue((AesSivKey) keyBuilder.instance, keyBytes);
            keyBuilder.copyOnWrite();
            AesSivKey.setVersion((AesSivKey) keyBuilder.instance, 0);
            return (AesSivKey) keyBuilder.build();
          }

          @Override
          public ProtoMessage parseKeyFormat(ProtoBytes byteString) {
            return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
          }

          @Override
          public void validateKeyFormat(ProtoMessage formatMessage) throws InvalidAlgorithmParameterException {
            AesSivKeyFormat format = (AesSivKeyFormat) formatMessage;
            // Rejecting the format here keeps createKey from generating keys of a size validateKey
            // would refuse.
            if (format.getKeySize() != 64) {
              throw new InvalidAlgorithmParameterException(
                  "invalid key size: "
                      + format.getKeySize()
                      + ". Valid keys must have 64 bytes.");
            }
          }
        };
  }

  @Override
  public KeyData.KeyMaterialType getKeyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }
}
