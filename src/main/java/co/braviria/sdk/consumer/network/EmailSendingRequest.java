/*
 * Asks the service, through an authenticated request to /consumers/sendEmail, to send an email
 * built from a template code to an address, tagged with an inbound channel.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.EmailTemplateCode;

import com.ContentTypes;

public class EmailSendingRequest extends ContentTypes<Void> {

    public EmailSendingRequest(EmailTemplateCode emailTemplateCode, String emailAddress, String inboundChannel) {
        super(1, ContentTypes.ContentType.CONSUMER, "/consumers/sendEmail");

        // The template code must not be null, since toString is called on it directly.
        addBodyField("emailTemplate", emailTemplateCode.toString());
        addBodyField("emailAddress", emailAddress);
        addBodyField("inboundChannel", inboundChannel);
    }


    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
