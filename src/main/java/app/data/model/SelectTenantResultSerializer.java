/*
 * Converts SelectTenantResult to and from kotlinx.serialization formats; its descriptor has one
 * required, non-nullable string element, token. The static block creates the shared instance and
 * descriptor once. deserialize reads until the decoder reports -1, marks bit 1 when token was
 * read, and builds the result from the token and that mask. Encoding is passed to the serializer
 * from the model's companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SelectTenantResultSerializer implements GeneratedSerializer {
    public static final SelectTenantResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SelectTenantResultSerializer selectTenantResultSerializer = new SelectTenantResultSerializer();
        INSTANCE = selectTenantResultSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.SelectTenantResult", selectTenantResultSerializer, 1);
        // false marks token required, and the descriptor count of 1 must match the number of
        // elements added.
        generatedDescriptor.addElement("token", false);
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
        boolean decoding = true;
        String token = null;
        // one bit per element that was present in the input
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 or the end signal -1 aborts decoding with
                // UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated token overwrites the earlier one.
                token = composite.decodeStringElement(desc, 0);
                seen |= 1;
            }
        }
        composite.endStructure(desc);
        // Argument order is token, then mask; with token absent this is (null, 0).
        return new SelectTenantResult(token, seen);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SelectTenantResult.Companion.serializer().serialize(encoder, (SelectTenantResult) value);
    }
}
