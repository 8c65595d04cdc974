/*
 * Converts VerifyOtpResult to and from kotlinx.serialization formats with eight optional, nullable
 * elements: a token, new-user and deleted-account flags, a deletion time, a recovery token,
 * tenant-selection data and a tenant list. The static block builds the shared instance and
 * descriptor once. deserialize dispatches on each element index the decoder reports, keeps the
 * latest value per element, sets one bit per element seen, and hands the mask with all eight
 * values to the model's constructor. The tenant list's serializer comes from
 * VerifyOtpResult.childSerializers, so both deserialize and childSerializers depend on its slot 7.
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

import java.util.List;

public final class VerifyOtpResultSerializer implements GeneratedSerializer {
    public static final VerifyOtpResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VerifyOtpResultSerializer verifyOtpResultSerializer = new VerifyOtpResultSerializer();
        INSTANCE = verifyOtpResultSerializer;
        // The count 8 must equal the addElement calls; each true marks an element optional, and
        // each element's index is its position in this list.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.VerifyOtpResult", verifyOtpResultSerializer, 8);
        generatedDescriptor.addElement("token", true);
        generatedDescriptor.addElement("isNewUser", true);
        generatedDescriptor.addElement("isDeletedAccount", true);
        generatedDescriptor.addElement("deletedAt", true);
        generatedDescriptor.addElement("recoveryToken", true);
        generatedDescriptor.addElement("requiresTenantSelect", true);
        generatedDescriptor.addElement("selectionToken", true);
        generatedDescriptor.addElement("tenants", true);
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
        // Read once before decoding; only entry 7, the tenants serializer, is used below, so that
        // array must keep tenants at index 7.
        KSerializer[] fieldSerializers = VerifyOtpResult.childSerializers;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        String token = null;
        Boolean isNewUser = null;
        Boolean isDeletedAccount = null;
        String deletedAt = null;
        String recoveryToken = null;
        Boolean requiresTenantSelect = null;
        String selectionToken = null;
        List tenants = null;
        // one bit per element that was present in the input
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end signal.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Each nullable element is decoded with its current value passed in, and a
                    // repeated key replaces that value with the newly decoded one.
                    token = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, token);
                    seen |= 1;
                    break;
                case 1:
                    isNewUser = (Boolean) composite.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, isNewUser);
                    seen |= 2;
                    break;
                case 2:
                    isDeletedAccount = (Boolean) composite.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, isDeletedAccount);
                    seen |= 4;
                    break;
                case 3:
                    deletedAt = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, deletedAt);
                    seen |= 8;
                    break;
                case 4:
                    recoveryToken = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, recoveryToken);
                    seen |= 16;
                    break;
                case 5:
                    requiresTenantSelect = (Boolean) composite.decodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, requiresTenantSelect);
                    seen |= 32;
                    break;
                case 6:
                    selectionToken = (String) composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, selectionToken);
                    seen |= 64;
                    break;
                case 7:
                    tenants = (List) composite.decodeNullableSerializableElement(desc, 7, fieldSerializers[7], tenants);
                    seen |= 128;
                    break;
                // Any index outside -1 to 7 aborts decoding.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure follows the loop, so the structure is closed only after the decoder returns
        // -1.
        composite.endStructure(desc);
        // Bits run 1 to 128 for indexes 0 to 7. An input with only token and isNewUser yields 3,
        // and one with requiresTenantSelect, selectionToken and tenants yields 32+64+128 = 224.
        // Elements not read stay null.
        return new VerifyOtpResult(seen, token, isNewUser, isDeletedAccount, deletedAt, recoveryToken, requiresTenantSelect, selectionToken, tenants);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reads the same model-side array as deserialize, so tenants uses one serializer in both
        // paths.
        KSerializer[] fieldSerializers = VerifyOtpResult.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Entries follow element indexes: string, boolean, boolean, string, string, boolean,
        // string, list. Each is wrapped as nullable to match the null values deserialize can
        // return.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(fieldSerializers[7])};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VerifyOtpResult.Companion.serializer().serialize(encoder, (VerifyOtpResult) value);
    }
}
