// The page side of the smart web view's plugin bridge, written for this build from the app's calls: a page sends a
// plugin request with mcd.bridge.message(name, data, onAnswer) through the app's androidMcdBridge interface, and the
// app answers with mcd.bridge.messageResponse({callbackId, data, error, done}); flushMessageQueue hands over the
// queued messages (none on Android, where each message goes out at once).
window.mcd = window.mcd || {};
mcd.bridge = mcd.bridge || (function () {
  var waiting = {}, next = 0;
  return {
    message: function (name, data, onAnswer) {
      var callbackId = 'cb' + (next++);
      waiting[callbackId] = onAnswer;
      androidMcdBridge.dispatchMessage(name, callbackId, data == null ? null : JSON.stringify(data), false);
      return callbackId;
    },
    cancel: function (name, callbackId) {
      androidMcdBridge.dispatchMessage(name, callbackId, null, true);
    },
    messageResponse: function (response) {
      var onAnswer = waiting[response.callbackId];
      if (response.done) delete waiting[response.callbackId];
      if (onAnswer) onAnswer(response);
    },
    flushMessageQueue: function () { return '[]'; }
  };
})();
