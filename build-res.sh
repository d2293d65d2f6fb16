#!/bin/bash
# Build step (run by Maven in generate-sources): puts each AAR's classes into target/classes and
# makes the resource table and the R classes with Debian's aapt, then Robolectric's test config.
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r $T/test-libs
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/test-libs
res=(-S src/main/res)
pkgs=com.dradenex.nft.core:com.dradenex.nft.common:com.dradenex.nft.account:com.dradenex.nft.object:com.dradenex.nft.order:com.dradenex.nft.score:com.dradenex.nft.setting:com.dradenex.nft.notification
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # Robolectric's own AARs (androidx.test) belong to the tests only
  case $n in androidx.test.*) unzip -qo "$d/classes.jar" -d $T/test-libs; continue;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps the R class the sources hold
  [ "$p" = androidx.cardview ] || pkgs=$pkgs:$p
  # the old support libraries' resources clash with androidx's: their R comes from androidx's names
  case $n in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dradenex.nft
P
