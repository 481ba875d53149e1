#!/usr/bin/env bash
# Unpacks the AARs, makes R.java and the resource package (.ap_) with Debian's aapt, and builds
# the app's native signing library. Run by Maven in generate-sources, from the project root.
set -euo pipefail
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/native
res_args=() pkgs=""
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p $T/aar-res/$name
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d $T/aar-res/$name 2>/dev/null || true
  [ -f $T/aar-res/$name/classes.jar ] && unzip -qo $T/aar-res/$name/classes.jar -x 'META-INF/*' -d $T/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$name/AndroidManifest.xml | head -1)
  [ -d $T/aar-res/$name/res ] && res_args+=(-S $T/aar-res/$name/res)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
pkgs=${pkgs#:}
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/app.ap_
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" src/main/c/md5.c -o $T/native/libpelvalix-lib.so
