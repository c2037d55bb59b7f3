#!/bin/bash
# Unpacks every resolved AAR (listed in target/aars.txt) into target/aar, puts its classes into
# target/classes, and runs Debian's aapt over the app's and the AARs' resources: it writes R for
# the app and each library into target/generated-sources/r and the resource package target/app.ap_.
set -e
out=target
mkdir -p $out/aar $out/classes $out/generated-sources/r
res=() pkgs=()
for aar in $(tr ':' ' ' < $out/aars.txt); do
  dir=$out/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes -x 'META-INF/*'
    done
  fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $out/generated-sources/r -F $out/app.ap_
