// Stand-in for Sourcepoint's CMP library 7.x (not served on Maven Central): a native message.
package com.sourcepoint.cmplibrary.core.nativemessage

class MessageStructure
