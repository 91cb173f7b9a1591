/*
 * A partial tracker that keeps the screen, button and content fields of recent tracking events in
 * public fields for subclasses to read. track first merges the model's non-null strings into the
 * stored ones. Then, depending on the event type, it writes some fields again with nulls allowed,
 * so those events clear whatever they leave unset. The string fields are written through
 * setTrackedField, which maps a field name to its field.
 */
package mcdonalds.dataprovider.tracking;

import mcdonalds.dataprovider.tracking.model.TrackingModel;

public abstract class PersistDataTracker implements GMALTracker {

    public String buttonName;
    public String contentId;
    public String contentTitle;
    public String contentDescription;
    public String screenOpenName;
    /**
     * Copied from every event, so an event with no value set resets it to 0.
     */
    public int value;

    @Override
    public void track( TrackingModel model) {
        //If a value is null then do not override last model value
        setTrackedField("screenOpenName",model.getScreenName(),false);
        setTrackedField("buttonName",model.getButtonName(),false);
        setTrackedField("contentTitle",model.getContentTitle(),false);
        setTrackedField("contentDescription",model.getContentDescription(),false);
        setTrackedField("contentId",model.getContentId(), false);
        value = model.getValue();
        //For these events replace stored parameters
        switch (model.getEvent()) {
            // Example: with buttonName "Order" stored, a SCREEN_OPEN model without a button name
            // keeps "Order" after the merge above and ends with null here.
            case SCREEN_OPEN:
            case CONFIG_UPDATE:
            case CONTENT_SCREEN_OPEN:
            case APP_FIRST_INSTALL:

                setTrackedField("screenOpenName",model.getScreenName(),true);
                setTrackedField("buttonName",model.getButtonName(),true);
                setTrackedField("contentTitle",model.getContentTitle(),true);
                setTrackedField("contentDescription",model.getContentDescription(),true);
                setTrackedField("contentId",model.getContentId(),true);

                break;
            // Clicks replace all the stored string fields except screenOpenName, so the screen
            // from the last screen-open event stays recorded.
            case CONTENT_CLICK:
            case BUTTON_CLICK:

                setTrackedField("buttonName",model.getButtonName(),true);
                setTrackedField("contentTitle",model.getContentTitle(),true);
                setTrackedField("contentDescription",model.getContentDescription(),true);
                setTrackedField("contentId",model.getContentId(),true);

                break;
            case NOTIFICATION_RECEIVE:
            case NOTIFICATION_CLICK:

                    setTrackedField("screenOpenName",model.getScreenName(),true);
                    setTrackedField("buttonName",model.getButtonName(),true);
                    setTrackedField("contentTitle",model.getContentTitle(),true);
                    setTrackedField("contentDescription",model.getContentDescription(),true);
                    setTrackedField("contentId",model.getContentId(),true);
                break;
            case SEARCH:
                setTrackedField("contentTitle",model.getContentTitle(),true);
                break;
            // Other events, for example DEAL_CLICK, only go through the merge above, so their null
            // fields keep the earlier values.
            default:
                break;
        }

    }

    /**
     * A null value is stored only when overwrite is true; an unknown field name is ignored without
     * error.
     */
    public final void setTrackedField(String field, String value, boolean overwrite) {
        if (value != null || overwrite) {
            switch (field) {
                case "screenOpenName":
                    screenOpenName = value;
                    break;
                case "buttonName":
                    buttonName = value;
                    break;
                case "contentTitle":
                    contentTitle = value;
                    break;
                case "contentDescription":
                    contentDescription = value;
                    break;
                case "contentId":
                    contentId = value;
                    break;
                default:
                    break;
            }
        }
    }

}
