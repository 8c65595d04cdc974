/*
 * Converts SendOtpResult to and from kotlinx.serialization formats with one optional boolean
 * element, sent. Unlike the other model serializers here, it writes the value itself: serialize
 * opens a structure, writes sent only when the format wants defaults or the value is true, then
 * closes it. deserialize records in a mask whether sent appeared and lets the constructor fall
 * back to false.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SendOtpResultSerializer implements GeneratedSerializer {
    public static final SendOtpResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SendOtpResultSerializer sendOtpResultSerializer = new SendOtpResultSerializer();
        INSTANCE = sendOtpResultSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.SendOtpResult", sendOtpResultSerializer, 1);
        // true marks sent optional, so input without it still decodes.
        generatedDescriptor.addElement("sent", true);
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
        boolean sent = false;
        // one bit per element that was present in the input
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index besides 0 and -1 aborts decoding.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                sent = composite.decodeBooleanElement(desc, 0);
                // With only one element, the mask is set to 1 outright rather than OR-ed; a
                // repeated key overwrites sent.
                seen = 1;
            }
        }
        composite.endStructure(desc);
        // An input with no sent gives seen 0, and the constructor then stores false.
        return new SendOtpResult(seen, sent);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        // sent is left out when it holds its default, false, unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(desc, 0) || ((SendOtpResult) value).sent) {
            composite.encodeBooleanElement(desc, 0, ((SendOtpResult) value).sent);
        }
        // The structure must be closed after the optional element, whether or not it was written.
        composite.endStructure(desc);
    }
}
