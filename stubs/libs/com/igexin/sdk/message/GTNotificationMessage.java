// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage, which no registry serves.
// The app's push service only receives it and reads nothing from it, so it holds no members.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
