#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/{main,test}, puts their classes on the class path
# (target/classes, target/test-classes), and links the app's res/ with theirs through aapt v1 into R
# (target/generated-sources/r) and the resources apk that Robolectric loads (target/aapt/resources.ap_).
set -euo pipefail
base=$1 target=$2 framework=$3
ex=$target/aar-x

for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target"/aar/$scope/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=$ex/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # aapt2-era resources that aapt v1 reads otherwise
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
          's{(<declare-styleable.*?</declare-styleable>)}{ my $b=$1; $b =~ s{<attr\b[^>]*name="android:[^>]*>}{ (my $t=$&) =~ s/\s+format="[^"]*"//; $t }ge; $b }gse' {} +
        find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) \
          -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$out"
    done
  done
done

# resources
res=(-S "$base/src/main/res")
pkgs=com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuicore
for dir in "$ex"/main/*; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -v '^\s*<!--' "$dir/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
mkdir -p "$target/generated-sources/r" "$target/aapt"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_" 2>&1 \
  | { grep -v 'entry count inconsistent' || true; }
test -f "$target/aapt/resources.ap_"

# Every library package gets an R whose classes inherit the app's fields (one set of ids, as a merged build has);
# the project's own tuichat classes import com.tencent.qcloud.tuikit.tuichat.R, which is a whole copy.
appR=$target/generated-sources/r/com/welratec/app/R.java
sed -i -E 's/public static final class (\w+)/public static class \1/' "$appR"
types=$(grep -oE 'public static class \w+' "$appR" | awk '{print $4}')
for pkg in ${pkgs//:/ }; do
  dir=$target/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  if [ "$pkg" = com.tencent.qcloud.tuikit.tuichat ]; then
    sed "s/^package com.welratec.app;/package $pkg;/" "$appR" > "$dir/R.java"; continue
  fi
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.welratec.app.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
