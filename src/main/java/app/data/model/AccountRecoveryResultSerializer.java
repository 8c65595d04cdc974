/*
 * Converts AccountRecoveryResult to and from kotlinx.serialization formats with two optional,
 * nullable elements, token and isNewUser. A static block builds the shared instance and its
 * descriptor once. deserialize reads elements in whatever order the decoder reports them, notes
 * each one seen in a bit mask and hands that mask to the model's constructor. serialize passes the
 * value to the serializer from the model's companion.
 */
package app.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AccountRecoveryResultSerializer implements GeneratedSerializer {
    public static final AccountRecoveryResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AccountRecoveryResultSerializer accountRecoveryResultSerializer = new AccountRecoveryResultSerializer();
        INSTANCE = accountRecoveryResultSerializer;
        // The count 2 must equal the number of addElement calls, and each index used in
        // deserialize is the position at which an element was added.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.AccountRecoveryResult", accountRecoveryResultSerializer, 2);
        generatedDescriptor.addElement("token", true);
        generatedDescriptor.addElement("isNewUser", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String token = null;
        boolean decoding = true;
        Boolean isNewUser = null;
        // one bit per element that was present in the input
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            // The decoder returns -1 once the structure has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                token = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, token);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                isNewUser = (Boolean) composite.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, isNewUser);
                seen |= 2;
            }
        }
        composite.endStructure(desc);
        // With only token in the input, seen is 1 and isNewUser stays null; with both absent, seen
        // is 0.
        return new AccountRecoveryResult(seen, token, isNewUser);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must follow element indexes; both are nullable wrappers, matching the null values
        // deserialize can produce.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AccountRecoveryResult.Companion.serializer().serialize(encoder, (AccountRecoveryResult) value);
    }
}
